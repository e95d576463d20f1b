/*
 * Writes a nested HTML list of links to the program's sections and wraps it in the main layout.
 * The single render method first reads the servers, clusters, security domains and applications
 * from the render context attributes. It then writes each top-level section only when
 * SecurityTags.anyGranted confirms that section's role, in a fixed order: config, deploy,
 * security, resource, monitoring, console. Each per-item subtree repeats one fixed set of suffixed
 * links under a URL built by JeusTags.buildUri. The class at the end is the Template entry point
 * and hands every render call to the object.
 */
package scalate
import _root_.jeus.tool.webadmin.tags.SecurityTags
import _root_.jeus.tool.webadmin.tags.JeusTags
import _root_.jeus.tool.webadmin.tags.SpringTags
import _root_.scala.collection.JavaConversions._
import org.fusesource.scalate.support.RenderHelper
/**
 * The object has no fields; everything it writes comes from the RenderContext passed to the render
 * method, so separate renders share no state through it.
 */
object $_scalate_$sitemap_scaml {
  /**
   * The whole page goes through $_scalate_$_context, whose << operator appends text in call order.
   * The string pieces below must therefore stay in exactly this sequence for the opening and
   * closing tags to nest correctly. Attribute lookups happen once here, and the body only reads
   * the resulting locals.
   */
  def $_scalate_$render($_scalate_$_context: org.fusesource.scalate.RenderContext): Unit = {
    // The ServletRenderContext is taken from the "context" attribute and marked implicit, so calls
    // in this scope that need one pick it up. It is also passed explicitly to every
    // SecurityTags.anyGranted check below.
    implicit val context: org.fusesource.scalate.servlet.ServletRenderContext = $_scalate_$_context.attribute("context")
    // disable grouping on numbers
    context.numberFormat.setGroupingUsed(false)
    // Servers, clusters and security domains default to Nil when their attribute is absent, so the
    // matching per-item sub-list below is skipped rather than failing. A present but empty list
    // compares equal to Nil and has the same effect.
    val servers = $_scalate_$_context.attributeOrElse[List[jeus.xml.binding.jeusDD.ServerType]]("servers", Nil)
    var datasources = $_scalate_$_context.attributeOrElse[List[String]]("datasources", Nil)
    // Applications is read as Any with no default, and its shape is checked later by pattern
    // matching in the deployment section. Any value that is not TabularData, null included, yields
    // no application sub-list.
    val applications: Any = $_scalate_$_context.attribute("applications")
    val clusters = $_scalate_$_context.attributeOrElse[List[jeus.xml.binding.jeusDD.ClusterType]]("clusters", Nil)
    val securityDomains = $_scalate_$_context.attributeOrElse[List[jeus.xml.binding.jeusDD.SecurityDomainType]]("securityDomains", Nil)

    // Everything written inside this block becomes the page body and is rendered within the main
    // layout. The layout also receives the description and title values given here, both strings
    // that start with the message: prefix.
    context.layout("/scalate/layouts/main.scaml", Map("description" -> ("message:sitemap.description"), "title" -> ("message:sitemap.title"))) {
      // Sets the base to "sitemap" before the first buildUri call in the block, so every link
      // below is built after this assignment.
      JeusTags.base_=("sitemap")
      // The outer list is always written, so a user who holds none of the checked roles still gets
      // an empty ul element with class sitemap.
      $_scalate_$_context << "<ul class=\"sitemap\">\n"
      // ROLE_CONFIG gates this first section, which holds the Nodes, domain, clusters and servers
      // entries. The same role also gates the resource section further down, so both sections
      // appear or vanish together. Top-level links carry class main.
      if (SecurityTags.anyGranted(List("ROLE_CONFIG"), context)) {
        $_scalate_$_context << "<li>\n<a"
        // Each href is passed to value with false as the second argument, which in Scalate turns
        // off markup escaping for that value. Link text below goes through value with its default
        // setting.
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("class", "main"),
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/nodes"), false) + "")))
        // Nodes is written as fixed text, while the domain and clusters entries take their text
        // from SpringTags.message keys. This string also closes the Nodes item and opens the
        // domain item.
        $_scalate_$_context << ">\nNodes\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("class", "main"),
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/domain"), false) + "")))
        $_scalate_$_context << ">\n"
        // RenderHelper.indent with an empty prefix adds nothing before each line, so the message
        // text is written exactly as value returns it.
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.domain")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("class", "main"),
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/clusters"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.clusters")))
        // The clusters anchor is closed here, but its li stays open until the shared closing write
        // after the optional sub-list. This keeps the sub-list nested inside the Clusters item.
        $_scalate_$_context << "\n</a>\n"
        // The cluster sub-list is written only when at least one cluster is present; absent or
        // empty attributes skip it entirely.
        if (clusters != Nil) {
          $_scalate_$_context << "<ul class=\"horizontal\">\n"
          for (cluster <- clusters) {
            // url is built once per cluster from the pattern and the cluster name, then reused by
            // every link in that cluster's item. For a cluster whose url renders as U, the links
            // are U for the name, U again for base info, then U/resref, U/sessionrouterconfig and
            // U/jmsresource.
            var url = JeusTags.buildUri("/clusters/{cluster}", cluster.getName)
            $_scalate_$_context << "<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "")))
            $_scalate_$_context << ">"
            $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(cluster.getName()))
            // Opens a nested ul inside the cluster's item. The last write of each iteration closes
            // that list and the cluster's li.
            $_scalate_$_context << "</a>\n<ul>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "")))
            $_scalate_$_context << ">"
            $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("common.base-info.title")))
            $_scalate_$_context << "</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resref")))
            $_scalate_$_context << ">Res Ref</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/sessionrouterconfig")))
            $_scalate_$_context << ">Session Router Config</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/jmsresource")))
            // Closes the Jms Resource item, the cluster's nested list and the cluster's item,
            // leaving the horizontal list open for the next cluster.
            $_scalate_$_context << ">Jms Resource</a>\n</li>\n</ul>\n</li>\n"
          }
          // Closes the horizontal list; this runs only inside the branch that opened it, which
          // keeps the tags balanced when there are no clusters.
          $_scalate_$_context << "</ul>\n"
        }
        // Closes the Clusters item whether or not its sub-list was written, then opens the Servers
        // item.
        $_scalate_$_context << "</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("class", "main"),
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/servers"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.servers")))
        $_scalate_$_context << "\n</a>\n"
        // Same Nil check as for clusters: absent or empty servers leave the Servers entry without
        // children.
        if (servers != Nil) {
          $_scalate_$_context << "<ul>\n"
          for (server <- servers) {
            // Per-server base url U, reused by every link for that server. Several parent entries
            // point at the same page as their first child. Basic and Basic Info both use U,
            // Resource and Listener both use U/resource/listeners, and Engine, Web Engine and its
            // base-info entry all use U/engine/webengine.
            var url = JeusTags.buildUri("/servers/{server}", server.getName)
            $_scalate_$_context << "<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "")))
            $_scalate_$_context << ">"
            $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(server.getName()))
            // The server's item holds three nested levels. The first is a list of groups (Basic,
            // Resource, Engine), the second a horizontal list of pages under each group, and under
            // Engine a further level for the web, JMS and EJB engines.
            $_scalate_$_context << "</a>\n<ul>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "")))
            $_scalate_$_context << ">Basic</a>\n<ul class=\"horizontal\">\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "")))
            $_scalate_$_context << ">Basic Info</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resref")))
            $_scalate_$_context << ">Res Ref</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/namingserver")))
            $_scalate_$_context << ">Naming Server</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/gms")))
            $_scalate_$_context << ">Gms</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/systemthreadpool")))
            $_scalate_$_context << ">System Thread Pool</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/systemlogging")))
            $_scalate_$_context << ">System Logging</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/userlogging")))
            $_scalate_$_context << ">User Logging</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/tmconfig")))
            // Closes the Tm Config item, the Basic horizontal list and the Basic item, then opens
            // the Resource group item.
            $_scalate_$_context << ">Tm Config</a>\n</li>\n</ul>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resource/listeners")))
            $_scalate_$_context << ">Resource</a>\n<ul class=\"horizontal\">\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resource/listeners")))
            $_scalate_$_context << ">Listener</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resource/jms")))
            $_scalate_$_context << ">Jms Resource</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resource/jmxmanager")))
            $_scalate_$_context << ">Jmx Manager</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resource/scheduler")))
            $_scalate_$_context << ">Scheduler</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resource/lifecycle")))
            $_scalate_$_context << ">Lifecycle Invocation</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/resource/external")))
            // Closes the resource horizontal list and the Resource item, then opens Engine, whose
            // own nested ul follows its anchor.
            $_scalate_$_context << ">External Resource</a>\n</li>\n</ul>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/webengine")))
            $_scalate_$_context << ">Engine</a>\n<ul>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/webengine")))
            $_scalate_$_context << ">Web Engine</a>\n<ul class=\"horizontal\">\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/webengine")))
            $_scalate_$_context << ">"
            // The base-info text for each engine comes from the same common.base-info.title
            // message key as the cluster entry, while the other engine pages use fixed English
            // text.
            $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("common.base-info.title")))
            $_scalate_$_context << "</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/webengine/jspengine")))
            $_scalate_$_context << ">Jsp Engine</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/webengine/virtualhost")))
            $_scalate_$_context << ">Virtual Host</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/webengine/webconnections")))
            $_scalate_$_context << ">Web Connections</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/webengine/accesslog")))
            $_scalate_$_context << ">Access Log</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/webengine/sessionconfig")))
            // Closes the web engine's horizontal list and item, staying inside the Engine list so
            // the JMS engine entry follows as a sibling.
            $_scalate_$_context << ">Session Config</a>\n</li>\n</ul>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/jmsengine")))
            $_scalate_$_context << ">Jms Engine</a>\n<ul class=\"horizontal\">\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/jmsengine")))
            $_scalate_$_context << ">"
            $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("common.base-info.title")))
            $_scalate_$_context << "</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/jmsengine/serviceconfig")))
            $_scalate_$_context << ">Service Config</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/jmsengine/connectionfactory")))
            $_scalate_$_context << ">Connection Factory</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/jmsengine/persistencestore")))
            $_scalate_$_context << ">Persistence Store</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/jmsengine/messagesort")))
            // Closes the JMS engine's horizontal list and item, then opens the EJB engine item,
            // still within the Engine list.
            $_scalate_$_context << ">Message Sort</a>\n</li>\n</ul>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/ejbengine")))
            $_scalate_$_context << ">Ejb Engine</a>\n<ul class=\"horizontal\">\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/ejbengine")))
            $_scalate_$_context << ">"
            $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("common.base-info.title")))
            $_scalate_$_context << "</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/ejbengine/activemanagement")))
            $_scalate_$_context << ">Active Management</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/engine/ejbengine/timerservice")))
            // This string unwinds the server subtree in order. It closes the Time Service item,
            // the EJB horizontal list, the Ejb Engine item, the Engine list, the Engine item, the
            // server's group list and finally the server's item. The Servers ul stays open for the
            // next server.
            $_scalate_$_context << ">Time Service</a>\n</li>\n</ul>\n</li>\n</ul>\n</li>\n</ul>\n</li>\n"
          }
          // Closes the Servers sub-list; this runs only in the branch that opened it.
          $_scalate_$_context << "</ul>\n"
        }
        // Closes the Servers item and, with it, the first ROLE_CONFIG section.
        $_scalate_$_context << "</li>\n"
      }
      // ROLE_DEPLOY gates the deployment plans and applications entries. Each role check is
      // independent of the others, so a user may see any combination of sections.
      if (SecurityTags.anyGranted(List("ROLE_DEPLOY"), context)) {
        $_scalate_$_context << "<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("class", "main"),
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/deployment-plans"), false) + "")))
        // Deployment Plans has fixed text and no sub-list; the Applications item is opened right
        // after it.
        $_scalate_$_context << ">Deployment Plans</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("class", "main"),
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/applications"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.applications")))
        $_scalate_$_context << "\n</a>\n"
        // The applications sub-list is written only when the attribute is TabularData whose rows
        // form a non-empty java.util.List. A type pattern never matches null, so a null attribute
        // or null rows fall to the empty cases, and the Applications item is then closed with no
        // children.
        applications match {
          case tabularData: jeus.tool.console.model.TabularData => tabularData.getRows match {
            // At run time this pattern checks only the outer java.util.List type; each row is then
            // read as a list whose first column holds the application identifier.
            case rows: java.util.List[java.util.List[AnyRef]] if !rows.isEmpty =>
              $_scalate_$_context << "<ul>\n"
              // Iterating a java.util.List with a Scala for and indexing row(0) both rely on the
              // JavaConversions import. Each row must have at least one column, because column 0
              // is read for both the URL and the text.
              for (row <- rows) {
                // For a row whose first column is A, the link target is built by buildUri from the
                // applicationID pattern and A, and A is also written as the link text.
                var url = JeusTags.buildUri("/applications/{applicationID}", row(0))
                $_scalate_$_context << "<li>\n<a"
                $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
                  ("href", "" + $_scalate_$_context.value(url, false) + "")))
                $_scalate_$_context << ">"
                $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(row(0)))
                $_scalate_$_context << "</a>\n</li>\n"
              }
              $_scalate_$_context << "</ul>\n"
            // An empty rows list, or rows of another type, writes nothing here.
            case _ =>
          }
          // An applications value that is not TabularData also writes nothing, leaving the
          // Applications item childless.
          case _ =>
        }
        // Closes the Applications item in every case, matching the li opened before the match.
        $_scalate_$_context << "</li>\n"
      }
      // ROLE_SECURITY gates the security entry and its per-domain subtree.
      if (SecurityTags.anyGranted(List("ROLE_SECURITY"), context)) {
        $_scalate_$_context << "<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("class", "main"),
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/security"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.security")))
        $_scalate_$_context << "\n</a>\n"
        if (securityDomains != Nil) {
          $_scalate_$_context << "<ul>\n"
          for (securityDomain <- securityDomains) {
            // Per-domain base url U. The domain's pages are U, U/cacheconfig, U/keystoreconfig,
            // U/securityservice and its sub-paths, U/customservice, U/subjectgroup and
            // U/subjectgroup/policy. Name, Security Service, Authentication and Repository Service
            // share targets with their first child.
            var url = JeusTags.buildUri("/security/{securityDomain}", securityDomain.getName)
            $_scalate_$_context << "<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "")))
            $_scalate_$_context << ">"
            $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(securityDomain.getName()))
            // Opens the domain's nested ul, which stays open until the last write of this
            // iteration.
            $_scalate_$_context << "</a>\n<ul>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "")))
            $_scalate_$_context << ">Name</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/cacheconfig")))
            $_scalate_$_context << ">Cache Config</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/keystoreconfig")))
            $_scalate_$_context << ">Key Store</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice")))
            // Security Service opens a nested ul holding Authentication and Authorization, each
            // with its own horizontal list. Single entries for identity, credential mapping,
            // credential verification, audit and subject validation follow.
            $_scalate_$_context << ">Security Service</a>\n<ul>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice")))
            $_scalate_$_context << ">Authentication</a>\n<ul class=\"horizontal\">\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice")))
            $_scalate_$_context << ">Repository Service</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/jaas")))
            $_scalate_$_context << ">Jaas Login Config</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/custom")))
            // Closes the Custom Authentication Service item, the authentication horizontal list
            // and the Authentication item, then opens Authorization.
            $_scalate_$_context << ">Custom Authentication Service</a>\n</li>\n</ul>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/authorization")))
            $_scalate_$_context << ">Authorization</a>\n<ul class=\"horizontal\">\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/authorization")))
            $_scalate_$_context << ">Basic</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/authorization/custom")))
            $_scalate_$_context << ">Custom Authorization Service</a>\n</li>\n</ul>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/identity")))
            $_scalate_$_context << ">Identity Assertion</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/credentialmapping")))
            $_scalate_$_context << ">Credential Mapping</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/credentialverification")))
            $_scalate_$_context << ">Credential Verification</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/audit")))
            $_scalate_$_context << ">Audit</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/securityservice/subject")))
            // Closes Subject Validation, the Security Service list and the Security Service item,
            // returning to the domain's list for Custom Service.
            $_scalate_$_context << ">Subject Validation</a>\n</li>\n</ul>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/customservice")))
            $_scalate_$_context << ">Custom Service</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/subjectgroup")))
            // The &amp; entity is written as-is into the HTML, so the page shows a single
            // ampersand in this entry's text.
            $_scalate_$_context << ">Accounts &amp; Policies Management</a>\n<ul class=\"horizontal\">\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/subjectgroup")))
            $_scalate_$_context << ">accounts</a>\n</li>\n<li>\n<a"
            $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
              ("href", "" + $_scalate_$_context.value(url, false) + "/subjectgroup/policy")))
            // Closes the policies item, the horizontal list, the domain's nested list and the
            // domain's item.
            $_scalate_$_context << ">policies</a>\n</li>\n</ul>\n</li>\n</ul>\n</li>\n"
          }
          // Closes the security sub-list; this runs only in the branch that opened it.
          $_scalate_$_context << "</ul>\n"
        }
        // Closes the security item whether or not any domain was listed.
        $_scalate_$_context << "</li>\n"
      }
      // This is the second ROLE_CONFIG check. Its heading is a span with class main rather than a
      // link, so the resource group has no page of its own, only the six horizontal entries below.
      if (SecurityTags.anyGranted(List("ROLE_CONFIG"), context)) {
        $_scalate_$_context << "<li>\n<span class=\"main\">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.resource")))
        $_scalate_$_context << "\n</span>\n<ul class=\"horizontal\">\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/resource/datasource"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.resource.datasource")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/resource/mailsource"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.resource.mailsource")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/resource/urlsource"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.resource.urlsource")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/resource/messagebridge"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.resource.messagebridge")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/resource/customresource"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.resource.customresource")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/resource/externalsource"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.resource.externalsource")))
        $_scalate_$_context << "\n</a>\n</li>\n</ul>\n</li>\n"
      }
      // ROLE_MONITORING gates the monitoring section, which is also headed by a span rather than a
      // link. Most entries take their text from menu.monitoring message keys, while the JMS
      // sub-entries and WebT, JTmax and JTC use fixed text.
      if (SecurityTags.anyGranted(List("ROLE_MONITORING"), context)) {
        $_scalate_$_context << "<li>\n<span class=\"main\">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring")))
        $_scalate_$_context << "\n</span>\n<ul>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/thread"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.thread")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/transaction"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.transaction")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/mbean"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.mbean")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/jndi"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.jndi")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/web"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.web")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/servers"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.servers")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/jms"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.jms")))
        // The JMS entry nests a horizontal list of four pages under /monitoring/jms. The write
        // after the last of them closes that list and the JMS item before the connection pool
        // entry.
        $_scalate_$_context << "\n</a>\n<ul class=\"horizontal\">\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/jms/destinations"), false) + "")))
        $_scalate_$_context << ">Destinations</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/jms/durable"), false) + "")))
        $_scalate_$_context << ">Durable Subscriptions</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/jms/clients"), false) + "")))
        $_scalate_$_context << ">JMS Clients</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/jms/pendingtransactions"), false) + "")))
        $_scalate_$_context << ">JMS Pending Transactions</a>\n</li>\n</ul>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/connectionpool"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.connectionpool")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/ejbtimer"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.ejbtimer")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/system-info"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.monitoring.system-info")))
        $_scalate_$_context << "\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/webt"), false) + "")))
        $_scalate_$_context << ">\nWebT\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/jtmax"), false) + "")))
        $_scalate_$_context << ">\nJTmax\n</a>\n</li>\n<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/monitoring/jtc"), false) + "")))
        // Closes the JTC item, the monitoring list and the monitoring item.
        $_scalate_$_context << ">\nJTC\n</a>\n</li>\n</ul>\n</li>\n"
      }
      // ROLE_CONSOLE gates the last entry, a single console link with no children.
      if (SecurityTags.anyGranted(List("ROLE_CONSOLE"), context)) {
        $_scalate_$_context << "<li>\n<a"
        $_scalate_$_context << RenderHelper.attributes($_scalate_$_context, List(
          ("class", "main"),
          ("href", "" + $_scalate_$_context.value(JeusTags.buildUri("/console"), false) + "")))
        $_scalate_$_context << ">\n"
        $_scalate_$_context << RenderHelper.indent("", $_scalate_$_context.value(SpringTags.message("menu.console")))
        $_scalate_$_context << "\n</a>\n</li>\n"
      }
      // Closes the outer list; this runs regardless of which role sections were written, balancing
      // the ul opened at the start of the block.
      $_scalate_$_context << "</ul>\n"
    }
  }
}

/**
 * Template entry point. It holds no state and forwards each render call, with the same context, to
 * the object's render method, where all behaviour lives.
 */
class $_scalate_$sitemap_scaml extends org.fusesource.scalate.Template {
  def render(context: org.fusesource.scalate.RenderContext): Unit = $_scalate_$sitemap_scaml.$_scalate_$render(context)
}
