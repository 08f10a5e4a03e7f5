/* Stand-in for Firebase Crashlytics (not served), under the name the app calls: the build id of
 * one native library for one architecture, as a crash report carries it. */
package crashreport;

public final class BuildIdMapping {

    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
