#!/bin/bash
# Run by Maven: unpacks the AARs, puts their classes in target/classes and runs aapt over all res.
set -e
cd target
res=() packages=()
mkdir -p classes generated-sources/r
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir"
  (cd "$dir" && jar xf "../${aar#aar/}")
  if [ -f "$dir/classes.jar" ]; then (cd classes && jar xf "../$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=($(grep -o -m1 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2))
done
IFS=:
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "${packages[*]}"
