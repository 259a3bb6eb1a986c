#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every AAR
# into target/aar/<scope>/<groupId>.<artifactId>-<version>.aar. Does three things:
#  1. AAR classes.jar (+ libs/*.jar): compile/runtime scope -> target/classes, test scope -> target/test-classes
#  2. aapt (aapt1, Debian) over app res + every AAR res -> target/resources.ap_ and R.java for the
#     app package and for every library package (AAR classes.jar carry no R classes)
#  3. com/android/tools/test_config.properties on the test class path, so Robolectric uses (2)
set -euo pipefail
B=$(cd "${1:?usage: android-res.sh <basedir>}" && pwd)
T=$B/target
A=$T/aar
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# 0. unpack each .aar next to itself (target/aar/<scope>/<groupId>.<artifactId>-<version>/)
shopt -s nullglob
for f in "$A"/*/*.aar; do
  d=${f%.aar}
  if [ -d "$d" ] && [ "$d" -nt "$f" ]; then continue; fi
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' || [ $? -eq 11 ]  # 11: some pattern matched nothing
  if [ -d "$d/res" ]; then
    # aapt1 vs aapt2-era AAR values: <id name=x/> is unknown to aapt1 ("Found tag id where item is expected"),
    # and a format on an android: attr in a declare-styleable is rejected ("android:translationX has already been defined")
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # aapt1 does not resolve a forward @id/x (declared later as @+id/x in the same layout, material): use @+id
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
done

# 1. classes
for scope in compile runtime test; do
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for j in "$A/$scope"/*/classes.jar "$A/$scope"/*/libs/*.jar; do
    unzip -qo "$j" -d "$dest"
  done
done

# 2. resources: app res first (it wins), then each AAR that has res/
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
S=(-S "$B/src/main/res")
P=()
for d in "$A"/compile/*/ "$A"/runtime/*/; do
  [ -d "$d/res" ] || continue
  S+=(-S "$d/res")
  P+=("$(pkg_of "$d/AndroidManifest.xml")")
done
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
# the app's own R packages that the code imports besides com.torlanix
APP_PACKAGES=app:app.main:app.main.module.shoppingcart:app.coupon.filter:com.torlanix.module.shoppingcart:app.login:app.coupon:app.startup:app.main.modules.coupon:app.promotion:app.shop:app.core.feature.coupon:com.torlanix.module.promotion:app.main.modules.promotion:app.main.module.promotion:app.core.module.promotion:app.core:app.core.module.login:app.resource.drawable:app.main.module.base:app.shop.core.res:app.main.modules.resource:app.shop.module.router
EXTRA=$APP_PACKAGES:$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${S[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$EXTRA"

# 3. Robolectric: use the aapt-built resources
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg_of "$MANIFEST")
EOF
echo "android-res.sh: R for $(pkg_of "$MANIFEST") + ${#P[@]} library packages"
