#!/usr/bin/env bash
# The resource step of the build (pom.xml runs it in generate-sources, after the AARs are copied
# into target/aars): unpacks each AAR, puts its classes on the class path (target/classes), links
# src/main/res and every AAR's res with Debian's aapt into target/resources.ap_, writing R.java for
# the app, its library packages and each AAR's package into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r
res=()
pkgs=(com.telnevio.aihomelib com.telnevio.communitylib com.telnevio.nhaihomelib com.telnevio.nhhttpclientlib)
for file in target/aars/*.aar; do
  aar=${file%.aar}/
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    # this aapt knows ids declared as <item type="id">, not the newer <id> tag
    find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$aar"res ]; then res+=(-S "$aar"res); fi
  pkg=$(grep -o 'package="[^"]*"' "$aar"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  pkgs+=("$pkg")
done
# SmartRefreshLayout's AAR was built against the support library
python3 tools/jetify.py target/classes/com/scwang
aapt package -m -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
