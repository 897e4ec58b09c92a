# Build step (exec-maven-plugin, generate-sources): unpacks the AARs that Maven copied to
# target/aars, puts their classes on the class path (target/classes, test ones in
# target/test-classes), and has Debian's aapt make R and target/resources.ap_ from src/main/res
# and every AAR's res.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/aar $T/test-classes
for a in $T/aars/*.aar; do n=$(basename $a .aar); [ -d $T/aar/$n ] || unzip -qo $a -d $T/aar/$n; done
for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do [ -f "$j" ] || continue; unzip -qo "$j" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; done
S=""; P=""
for d in $T/aar/*; do
  case $(basename $d) in androidx.*) continue;; esac   # androidx.core: its classes only
  [ -d "$d/res" ] && S="$S -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); P="$P:$p"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $S $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages ${P#:}
for a in $T/test-aars/*.aar; do [ -f "$a" ] && unzip -p $a classes.jar > $T/tmp.jar && { unzip -qo $T/tmp.jar -d $T/test-classes -x 'META-INF/*' || [ $? -eq 11 ]; }; done; rm -f $T/tmp.jar
