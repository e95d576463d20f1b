/*
 * Drives the JTC, JTmax and WebT monitoring pages over HTTP as the admin user, against one Jetty
 * instance that the whole class shares. The tests check the status line and fragments of the
 * rendered HTML. Each kind is checked once as a list of servers and once for the connections of
 * one server. Further tests cover server names that must be refused with a 500, and a server the
 * domain does not have.
 */
package jeus.tool.webadmin.controller.test;

import static jeus.tool.webadmin.WebApplication.assertShows;
import static org.junit.Assert.assertFalse;

import jeus.tool.webadmin.WebApplication;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * The JTC, JTmax and WebT monitoring pages, served by the web application with the domain
 * stand-in and its data file stubs/domain.txt.
 */
public class MonitoringControllersTest {

  /**
   * These credentials are sent as Basic authorization. WebApplication keeps the session cookie of
   * the first signed-in response and sends it back, so the tests of this class share one session
   * and its history.
   */
  private static final String ADMIN = "admin:admin";

  /**
   * This is the server2 row with the exact whitespace the template renders. It matches only if the
   * cells appear in the Name, State, Host, Port order of the serverinfo columns.
   */
  private static final String SERVER_ROWS =
		  "<td>server2</td>\n          <td>SHUTDOWN</td>\n          <td>localhost</td>\n          <td>10036</td>";

  @ClassRule
  public static final WebApplication webapp = new WebApplication();

  @Test
  public void jtcListsTheServers() throws Exception {
	  assertShows(webapp.get("/monitoring/jtc", ADMIN), "200\n", "<title>JTC Monitoring</title>",
			  "<p class=\"info\">3 servers in the domain.</p>", SERVER_ROWS,
			  "<a href=\"/webadmin/monitoring/jtc\">JTC Monitoring</a>");
  }

  @Test
  public void jtcShowsTheConnectionsOfOneServer() throws Exception {
	  String page = webapp.get("/monitoring/jtc/server1", ADMIN);
	  assertShows(page, "200\n", "2 JTC connections on server1.", "<td>jtc-gateway</td>", "<td>localhost:7002</td>");
	  assertFalse(page.contains("jtc-reports"));
  }

  @Test
  public void jtmaxListsTheServers() throws Exception {
	  assertShows(webapp.get("/monitoring/jtmax", ADMIN), "200\n", "<title>JTmax Monitoring</title>",
			  "3 servers in the domain.", SERVER_ROWS);
  }

  @Test
  public void jtmaxShowsTheConnectionsOfOneServer() throws Exception {
	  // Connection rows are taken from field index 2 on, so the kind and the server name are
	  // dropped and the cells read name, state and address.
	  assertShows(webapp.get("/monitoring/jtmax/server2", ADMIN), "200\n", "1 JTmax connections on server2.",
			  "<td>jtmax-billing</td>\n          <td>DISCONNECTED</td>\n          <td>localhost:8002</td>");
  }

  @Test
  public void webtListsTheServers() throws Exception {
	  assertShows(webapp.get("/monitoring/webt", ADMIN), "200\n", "<title>WebT Monitoring</title>",
			  "3 servers in the domain.", SERVER_ROWS);
  }

  @Test
  public void webtShowsTheConnectionsOfOneServer() throws Exception {
	  assertShows(webapp.get("/monitoring/webt/adminServer", ADMIN), "200\n", "1 WebT connections on adminServer.",
			  "<td>webt-legacy</td>", "<a href=\"/webadmin/monitoring/webt/adminServer\">WebT Monitoring</a>");
  }

  /** The check throws: no page of a sent command, and nothing in the session's history. */
  @Test
  public void rejectedServerNamesThrowBeforeAnythingIsRecorded() throws Exception {
	  // Visiting a valid server first records its URI in the session's history. The later check
	  // therefore has a known entry to find, and any rejected name would show up beside it.
	  webapp.get("/monitoring/jtc/server1", ADMIN);
	  // %20 and %09 decode to a space and a tab. execute splits the command line on whitespace, so
	  // these names would change the arguments it receives.
	  for (String name : new String[] { "-s", "server1%20-s", "server1%09" }) {
		  assertShows(webapp.get("/monitoring/jtc/" + name, ADMIN), "500\n", "IllegalArgumentException: Invalid server name");
	  }
	  // WebT's command takes -C rather than -s, so that option is tried as a server name too.
	  assertShows(webapp.get("/monitoring/webt/-C", ADMIN), "500\n", "Invalid server name: -C");
	  String history = webapp.get("/monitoring/jtc", ADMIN);
	  assertShows(history, "<a href=\"/webadmin/monitoring/jtc/server1\">JTC Monitoring</a>");
	  assertFalse(history, history.contains("/monitoring/jtc/-s") || history.contains("server1%")
			  || history.contains("/monitoring/webt/-C"));
  }

  @Test
  public void aServerTheDomainLacksShowsTheFailureOnTheNavigationPage() throws Exception {
	  String page = webapp.get("/monitoring/jtmax/server9", ADMIN);
	  // This is the message connections() fails with when no server record has the name. It is
	  // expected as an error paragraph on the list page, with status 200.
	  assertShows(page, "200\n", "<title>JTmax Monitoring</title>",
			  "<p class=\"error\">The domain has no server named server9.</p>");
	  assertFalse(page.contains("<table>"));
  }
}
