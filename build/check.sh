#!/usr/bin/env bash
# Developer check: compiles the main sources into a temporary folder (target/ is left alone) and
# prints the compiler errors, "kotlin: file:line:col: error: ..." and "java: file:line: error: ...".
# Kotlin files that fail are left out of a second Kotlin pass, so that javac still sees the
# Kotlin classes that do compile. Needs one 'mvn -q -B generate-sources' first (class path,
# library classes, R). Checks run one at a time (a lock), since the machine has two cores.
# usage: bash build/check.sh [extended grep pattern to keep only some error lines]
set -u
cd "$(dirname "$0")/.."
exec 9>target/check.lock
flock 9
m2=~/.m2/repository
kc=$m2/org/jetbrains/kotlin
kotlinc_cp=$kc/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$kc/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$kc/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$kc/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar
cp=$(cat target/cp.txt):target/lib-classes
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
dirs="src/main/java target/generated-sources/r"
[ -d stubs ] && dirs="$dirs stubs"
pattern=${1:-.}
find $dirs -name '*.java' > "$out/java-files"
find $dirs -name '*.kt' | sort > "$out/kt-files"
: > "$out/kt-errors"
for pass in 1 2 3; do
  grep -vxF -f "$out/failed" "$out/kt-files" 2>/dev/null > "$out/kt-now" || cp "$out/kt-files" "$out/kt-now"
  [ -s "$out/kt-now" ] || break
  rm -rf "$out/kt"
  java -Xmx2g -cp "$kotlinc_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -cp "$cp" -d "$out/kt" @"$out/kt-now" @"$out/java-files" > "$out/kt-log" 2>&1
  grep -E '^[^ ]+\.(kt|java):[0-9]+:[0-9]+: error' "$out/kt-log" > "$out/kt-pass"
  [ $pass = 1 ] && cp "$out/kt-pass" "$out/kt-errors"
  [ -s "$out/kt-pass" ] || break
  sed -E 's/:[0-9]+:[0-9]+: error.*//' "$out/kt-pass" | grep '\.kt$' | sort -u >> "$out/failed"
done
grep -E "$pattern" "$out/kt-errors" | sed 's/^/kotlin: /'
javac -nowarn -Xmaxerrs 10000 -encoding UTF-8 --release 17 -proc:none -d "$out/java" -cp "$out/kt:$cp" @"$out/java-files" 2>&1 \
  | grep -E '^[^ ]+\.java:[0-9]+: error' | grep -E "$pattern" | sed 's/^/java: /'
