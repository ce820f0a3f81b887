// Stand-in for the consent SDK's completion listener (null result: no error).
package callback;

public interface ResultListener {
    void onAdLoaded(LoadResult result);
}
