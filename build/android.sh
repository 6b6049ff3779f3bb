#!/bin/bash
# Android build steps that Maven has no plugin for: unpacks the AARs (classes into
# target/classes, res for aapt), copies the sources that are in the build (all of
# src/main/java but the files named in build/excluded.txt), and runs Debian's aapt
# to make R.java and the resource apk that Robolectric loads.
set -e
T="$1"; FW="$2"; B="$(pwd)"
mkdir -p "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/aar-x"
RES=(); PKGS=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar-x/$n"
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF'; done
    # aapt v1 reads neither <id> tags nor formats given again to android: attributes.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} + 2>/dev/null || true
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS+=("$p")
done
# The R class of the language-picker module in the tree.
PKGS+=(com.talroza.apero.languageopen)
rm -rf "$T/app-src"; cp -r src/main/java "$T/app-src"
grep -v '^#' build/excluded.txt | while read -r f; do [ -n "$f" ] && rm -rf "$T/app-src/$f"; done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com.sylalin.gesturelockscreen$' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.sylalin.gesturelockscreen
P
