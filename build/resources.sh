#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, packages the resources
# with Debian's aapt into target/resources.ap_ (what Robolectric loads), writes the libraries'
# R classes, checks that aapt gives every resource the id that src/main/java/.../R.java has,
# and makes the assets (TM.sqlite from src/main/db/schema.sql).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/libres $T/generated-sources/r $T/r-check $T/apklib $T/assets
mkdir -p $T/classes $T/libres $T/generated-sources/r $T/r-check $T/apklib $T/assets

res_args=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/libres/$name
  mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
  # A resources-only library has an empty classes.jar, which unzip refuses.
  if [ -f "$dir/classes.jar" ] && [ "$(stat -c%s "$dir/classes.jar")" -gt 22 ]; then
    unzip -qqo "$dir/classes.jar" -d $T/classes
  fi
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$dir/res" ]; then
    # aapt wants <item type="id"> where newer tools write <id>.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
done

# Pull-to-refresh comes as an apklib: its sources are compiled with the app, its res packaged here.
unzip -qo $T/tools/pulltorefresh.apklib 'src/*' 'res/*' -d $T/apklib/pulltorefresh
res_args+=(-S $T/apklib/pulltorefresh/res)
packages+=(com.handmark.pulltorefresh.library)

cp -r src/main/assets/. $T/assets/ 2>/dev/null || true
if [ -f src/main/db/schema.sql ]; then
  rm -f $T/assets/TM.sqlite
  sqlite3 $T/assets/TM.sqlite < src/main/db/schema.sql
fi

aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" --auto-add-overlay \
  -I $FRAMEWORK -A $T/assets -F $T/resources.ap_ -J $T/r-check \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The app's R is the first commit's R.java; aapt's copy is only compared with it.
ids() { awk '/class [a-z_]+ *\{/ {match($0, /class [a-z_]+/); t=substr($0, RSTART+6, RLENGTH-6)}
  /static (final )?int [A-Za-z0-9_]+ *= *0x/ {gsub(/[;=]/, " "); for (i=1;i<=NF;i++) if ($i=="int") print t "/" $(i+1), $(i+2)}' "$1" | sort; }
ids src/main/java/ua/quatatra/tmmclient/R.java > $T/r-check/expected.txt
ids $T/r-check/ua/quatatra/tmmclient/R.java > $T/r-check/actual.txt
mismatch=$(join $T/r-check/expected.txt $T/r-check/actual.txt | awk '$2 != $3')
if [ -n "$mismatch" ]; then
  echo "aapt ids differ from R.java (name R.java aapt):" >&2; echo "$mismatch" >&2; exit 1
fi
rm -rf $T/r-check/ua/quatatra
cp -r $T/r-check/. $T/generated-sources/r/
rm -f $T/generated-sources/r/*.txt

# The stand-in server's certificate for the app's host names, and the trust store that the JVM
# running the app is given (javax.net.ssl.trustStore), so the app's TLS checks pass against it.
if [ ! -f $T/stub/server.p12 ]; then
  mkdir -p $T/stub
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.terminals.example \
    -ext SAN=dns:api.terminals.example,dns:terminals.example,dns:service.example \
    -keystore $T/stub/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
  keytool -exportcert -alias stub -keystore $T/stub/server.p12 -storepass changeit -file $T/stub/server.cer
  keytool -importcert -alias stub -file $T/stub/server.cer -keystore $T/stub/truststore.p12 \
    -storetype PKCS12 -storepass changeit -noprompt
fi
