package jeus.tool.webadmin.tags

import org.fusesource.scalate.servlet.ServletRenderContext

/**
 * Role checks for the Scalate views.
 */
object SecurityTags {

  /** True when the signed-in user holds any of the roles. */
  def anyGranted(roles: List[String], context: ServletRenderContext): Boolean =
    roles.exists(context.request.isUserInRole)
}
