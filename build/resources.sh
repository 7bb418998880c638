#!/usr/bin/env bash
# Builds the Android side of the app before javac runs: unpacks every library AAR that
# copy-dependencies left in target/aar-files, puts their classes on the class path, makes their
# resources readable for Debian's aapt (v1), and runs aapt over the app's manifest and res/ plus
# the AARs' res/, writing R.java for each package and target/resources.ap_ for Robolectric.
set -euo pipefail
base="$1"; tgt="${2:-$base/target}"
fw=/usr/share/android-framework-res/framework-res.apk
unpack() {  # $1 = main|test, $2 = folder that gets the classes
  for aar in "$tgt/aar-files/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$tgt/aar/$1/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -e "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
      done
    fi
  done
}
mkdir -p "$tgt/classes" "$tgt/test-classes"
unpack main "$tgt/classes"
unpack test "$tgt/test-classes"
res=(); pkgs=(); ids="$tgt/aar-ids/res/values"; mkdir -p "$ids" "$tgt/assets"
: > "$ids/names"
for d in "$tgt/aar/main"/*/; do
  if [ -f "$d/R.txt" ]; then awk '$1=="int" && $2=="id" {print $3}' "$d/R.txt" >> "$ids/names"; fi
  if [ -d "$d/assets" ]; then cp -rn "$d/assets/." "$tgt/assets/"; fi
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on an android: attr in a styleable
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[a-z|]+" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
{ echo '<resources>'; sort -u "$ids/names" | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > "$ids/aar_ids.xml"
rm "$ids/names"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$tgt/assets/"; fi
extra=$(IFS=:; echo "${pkgs[*]}")
out="$tgt/generated-sources/r"; rm -rf "$out"; mkdir -p "$out"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -0 tflite -S "$base/src/main/res" "${res[@]}" -S "$tgt/aar-ids/res" -A "$tgt/assets" \
  ${extra:+--extra-packages "$extra"} -J "$out" -F "$tgt/resources.ap_"
# R.java files carry megabytes of javadoc: drop it to keep javac quick
find "$out" -name R.java -exec sed -i -e '/^ *\/\*\*/,/\*\//d' {} +
