/*
 * A jsoup Element subclass made from a tag name alone, with null passed as the second constructor
 * argument.
 */
package app.html;

public class HtmlNode extends org.jsoup.nodes.Element {
  public HtmlNode(String tag) {
    super(tag, null);
  }

}
