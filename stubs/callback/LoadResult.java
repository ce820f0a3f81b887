// Stand-in for the consent SDK's form error; none occurs, as consent is not required.
package callback;

public class LoadResult {
}
