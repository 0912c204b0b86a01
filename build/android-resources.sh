#!/bin/bash
# Part of the Maven build (generate-sources): unpacks the AAR dependencies onto the class path,
# makes R.java for the app and its library packages and the resource apk with Debian's aapt,
# and points Robolectric at that apk.
set -euo pipefail
t=$1/target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt or $FW is missing: apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
unpack() { # folder of AARs, class output folder
  for aar in "$1"/*/*.aar; do
    [ -f "$aar" ] || continue
    d=$t/aar/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF'; done
      touch "$d/.done"
    fi
  done
}
mkdir -p "$t/classes" "$t/test-classes"
unpack "$t/aars" "$t/classes"
unpack "$t/aars-test" "$t/test-classes"

res=(); pkgs=(); assets=$t/merged-assets
rm -rf "$assets" "$t/aar-ids"; mkdir -p "$assets" "$t/aar-ids/values"
[ -d "$1/src/main/assets" ] && cp -r "$1/src/main/assets/." "$assets/"
for aar in "$t"/aars/*/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ -d "$d/res" ]; then
    # constraintlayout re-declares framework attributes with a format, which aapt 10 refuses
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g; s/<attr (name="android:[A-Za-z]+") format="[^"]*"/<attr \1/g' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$assets/"
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# layouts refer forward to ids declared later or in other files
{ echo '<resources>'
  cat "$t"/aar/*/res/*/*.xml "$1"/src/main/res/*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
  echo '</resources>'; } > "$t/aar-ids/values/ids.xml"
mkdir -p "$t/generated-sources/aapt"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$1/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$1/src/main/res" "${res[@]}" -S "$t/aar-ids" -A "$assets" \
  --extra-packages "$extra" -J "$t/generated-sources/aapt" -F "$t/app.ap_"
# the first commit holds the Manifest class that aapt writes for the declared permission
rm -f "$t/generated-sources/aapt/com/melsalia/gooseandroid/Manifest.java"
mkdir -p "$t/test-classes/com/android/tools"
echo "android_resource_apk=$t/app.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
