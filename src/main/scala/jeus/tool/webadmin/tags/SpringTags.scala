package jeus.tool.webadmin.tags

import org.fusesource.scalate.servlet.ServletRenderContext
import org.springframework.web.servlet.support.RequestContext

/**
 * Spring's support for the Scalate views.
 */
object SpringTags {

  /** The text of the key in the messages file, for the request's locale. */
  def message(code: String)(implicit context: ServletRenderContext): String =
    new RequestContext(context.request, context.servletContext).getMessage(code)
}
