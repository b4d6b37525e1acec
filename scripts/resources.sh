#!/usr/bin/env bash
# Unpacks the library archives (aar) that Maven copied to target/aars: their classes go to
# target/classes for javac and surefire, their resources and assets to aapt, which makes R for
# the app and every library package, and the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/assets
mkdir -p $t/classes $t/generated-sources/r $t/assets
res=()
pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." $t/assets/; fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A $t/assets -F $t/resources.ap_
