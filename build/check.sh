#!/usr/bin/env bash
# Developer check: compiles the main sources into a temporary folder (target/ is left alone, so
# several checks may run at once) and prints the compiler errors. Needs one
# 'mvn -q generate-sources' first (class path, library classes, R).
# usage: bash build/check.sh [grep pattern to keep only some error lines]
set -u
cd "$(dirname "$0")/.."
m2=~/.m2/repository
kc=$m2/org/jetbrains/kotlin
kotlinc_cp=$kc/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$kc/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$kc/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$kc/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar
cp=$(cat target/cp.txt):target/lib-classes
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
dirs="src/main/java target/generated-sources/r"
[ -d stubs ] && dirs="$dirs stubs"
pattern=${1:-.}
java -Xmx3g -cp "$kotlinc_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -cp "$cp" -d "$out/kt" $dirs 2>&1 | grep -E '^[^ ]+\.(kt|java):[0-9]+:[0-9]+: error' | grep -E "$pattern" | sed 's/^/kotlin: /'
find $dirs -name '*.java' > "$out/files"
javac -nowarn -Xmaxerrs 10000 -encoding UTF-8 --release 17 -proc:none -d "$out/java" -cp "$out/kt:$cp" @"$out/files" 2>&1 \
  | grep -E '^[^ ]+\.java:[0-9]+: error' | grep -E "$pattern" | sed 's/^/java: /'
