/*
 * runJavascript takes a script's source text and runs it in the page.
 */
package jsbridge;

/**
 * Runs a script in the page.
 */
public interface JavascriptRunner {
    void runJavascript(String js);
}
