#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, compiles the app's res and theirs with
# Debian's aapt (v1) into final R classes and target/resources.ap_ (the package Robolectric
# loads), and gathers each AAR's classes.jar in target/aar-classes.
set -e
cd "$(dirname "$0")"
out=target/aar; classes=target/aar-classes; gen=target/generated-sources/r
rm -rf "$classes" "$gen"; mkdir -p "$classes" "$gen"
res=(-S src/main/res); packages=com.stbk.klblk:com.android.util.h.aip.ui
for aar in "$out"/*.aar; do
  dir="${aar%.aar}"; rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "../../$dir/classes.jar")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 cannot read three newer forms: <id name=…/>, format on android: attrs, android:lStar.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e '/android:lStar/d' {} +
    res+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J "$gen" -F target/resources.ap_
