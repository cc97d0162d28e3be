package webcache;

/**
 * How a web page's resources are cached: DEFAULT follows the HTTP cache headers
 * (ActivityWebView.setCacheMode).
 */
public enum CacheModeEnum {
    DEFAULT
}
