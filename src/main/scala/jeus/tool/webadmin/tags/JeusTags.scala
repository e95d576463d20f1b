package jeus.tool.webadmin.tags

import java.util.regex.Matcher

import org.fusesource.scalate.servlet.ServletRenderContext
import org.springframework.web.util.UriUtils

/**
 * The console's own helpers for the Scalate views.
 */
object JeusTags {

  private val Variable = "\\{[^}]*\\}".r

  /** Records the page's menu entry on the request; the layout marks it. */
  def base_=(menu: String)(implicit context: ServletRenderContext): Unit =
    context.request.setAttribute("base", menu)

  /**
   * The context path, then the URI template with its {vars} filled in order by the URL-encoded
   * arguments.
   */
  def buildUri(uri: String, args: Any*)(implicit context: ServletRenderContext): String = {
    val values = args.iterator.map(arg => UriUtils.encodePathSegment(String.valueOf(arg), "UTF-8"))
    context.request.getContextPath + Variable.replaceAllIn(uri, _ => Matcher.quoteReplacement(values.next()))
  }
}
