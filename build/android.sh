#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the support library's AAR classes on the class path,
# compiles the app's resources with the AARs' resources into R and a resource APK (Debian's aapt),
# which Robolectric loads through the test_config.properties that the test resources hold.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk

# classes.jar of each AAR, unpacked where the compiler and the tests find it
unpack() {
  local dir=$PWD/$1 out=$2
  mkdir -p "$out"
  for aar in "$dir"/*.aar; do
    rm -rf "${aar%.aar}"
    mkdir "${aar%.aar}"
    (cd "${aar%.aar}" && jar xf "$aar")
    (cd "$out" && jar xf "${aar%.aar}/classes.jar")
  done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

# The libraries whose classes use their own R
libraries="appcompat-v7:android.support.v7.appcompat cardview-v7:android.support.v7.cardview
  coordinatorlayout:android.support.coordinatorlayout design:android.support.design
  recyclerview-v7:android.support.v7.recyclerview support-compat:android.support.compat
  transition:android.support.transition"
res=(-S src/main/res)
packages=()
for library in $libraries; do
  res+=(-S "$(ls -d "$target/aar/main/"*."${library%%:*}"-[0-9]*/)res")
  packages+=("${library#*:}")
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
