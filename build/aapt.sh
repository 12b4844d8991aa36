#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: classes onto the class path, res into aapt v1.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target X=target/aar-x R=target/generated-sources/r I=target/aar-ids
rm -rf $X $R $I; mkdir -p $X $R $I/values $T/classes $T/test-classes
S=() P=()
for a in $T/aar/*/*/*.aar; do
  s=$(basename "$(dirname "$(dirname "$a")")") d=$X/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  c=$T/classes; [ "$s" = test ] && c=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d $c || [ $? = 1 ]; done
  if [ "$s" != test ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    sed -i -E '/<attr [^>]*name="android:/s/ format="[^"]*"//' "$d"/res/values*/*.xml
    S+=(-S "$d/res") P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
{ echo '<resources>'; cat $X/*/res/layout*/*.xml src/main/res/layout*/*.xml | grep -oE '@\+id/[A-Za-z0-9_]+' | cut -c6- | sort -u | sed 's/.*/<item type="id" name="&"\/>/'; echo '</resources>'; } > $I/values/ids.xml
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -S $I "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $R -F $T/resources.apk --extra-packages "$(IFS=:; echo "${P[*]}")"
