/*
 * Requests /sitemap over HTTP against one Jetty instance that the class shares, as users of
 * different roles and without credentials. The tests check which links and sections the rendered
 * page holds. Admin must see every section, with links built from the domain's servers, clusters,
 * security domains and applications; monitor sees only monitoring; an unsigned request or guest
 * gets 401.
 */
package jeus.tool.webadmin.controller.test;

import static jeus.tool.webadmin.WebApplication.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import jeus.tool.webadmin.WebApplication;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * The site map, served by the web application behind its sign-in, with the domain stand-in's data
 * file stubs/domain.txt and the users of stubs/users.properties.
 */
public class SitemapControllerTest {

  @ClassRule
  public static final WebApplication webapp = new WebApplication();

  @Test
  public void everyRoleSeesEverySectionWithTheDomainsItems() throws Exception {
	  // The application name is percent-encoded as UTF-8 in the href, so é becomes %C3%A9, but it
	  // appears as is in the link text.
	  assertShows(webapp.get("/sitemap", "admin:admin"), "200\n", "<title>Site Map</title>",
			  "<body class=\"sitemap\">", "Every page of the console, by section.",
			  "<a href=\"/webadmin/servers/adminServer\">adminServer</a>",
			  "<a href=\"/webadmin/servers/server2/engine/webengine\">",
			  "<a href=\"/webadmin/clusters/cluster1\">cluster1</a>",
			  "<a href=\"/webadmin/clusters/cluster1\">Basic Information</a>",
			  "<a href=\"/webadmin/security/shop-users\">shop-users</a>",
			  "<a href=\"/webadmin/applications/caf%C3%A9-orders\">café-orders</a>",
			  "<a href=\"/webadmin/applications/ledger\">ledger</a>",
			  "Data Sources", "System Information", "<a href=\"/webadmin/monitoring/jtc\">",
			  "<a class=\"main\" href=\"/webadmin/console\">\n      Console");
  }

  @Test
  public void aUserSeesOnlyTheSectionsOfTheirRoles() throws Exception {
	  String page = webapp.get("/sitemap", "monitor:monitor");
	  assertShows(page, "200\n", "<span class=\"main\">\n      Monitoring", "<a href=\"/webadmin/monitoring/webt\">");
	  // Matching on path prefixes catches any link into a hidden section, not only that section's
	  // index page.
	  for (String hidden : new String[] { "/webadmin/servers", "/webadmin/clusters", "/webadmin/applications",
			  "/webadmin/security", "/webadmin/resource/", "/webadmin/console", "Resources" }) {
		  assertFalse(hidden, page.contains(hidden));
	  }
  }

  @Test
  public void pagesRefuseRequestsThatHaveNotSignedIn() throws Exception {
	  // get() puts the status code on the first line, so taking index 0 of the split isolates it
	  // from the body. Guest's credentials are sent but must still be refused.
	  assertEquals("401", webapp.get("/sitemap", null).split("\n")[0]);
	  assertEquals("401", webapp.get("/monitoring/jtc", null).split("\n")[0]);
	  assertEquals("401", webapp.get("/sitemap", "guest:guest").split("\n")[0]);
  }
}
