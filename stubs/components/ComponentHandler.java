/* Stand-in for Firebase's component runtime (not served), under the name the app calls: marks a
 * component; it asks for no members. */
package components;

public interface ComponentHandler {
}
