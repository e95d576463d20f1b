package jeus.tool.webadmin;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.rules.ExternalResource;

/**
 * The web application as it is deployed (src/main/webapp, its web.xml and Spring configuration),
 * served by Jetty on a free port of localhost for the tests of a class.
 */
public class WebApplication extends ExternalResource {

  private final Server server = new Server(0);

  /** The session cookie of the signed-in requests. */
  private String session;

  @Override
  protected void before() throws Exception {
	  server.setHandler(new WebAppContext("src/main/webapp", "/webadmin"));
	  server.start();
  }

  @Override
  protected void after(){
	  try {
		  server.stop();
	  } catch (Exception e) {
		  throw new IllegalStateException(e);
	  }
  }

  public static void assertShows(String page, String... texts){
	  for (String text : texts) {
		  assertTrue("page lacks " + text + ":\n" + page, page.contains(text));
	  }
  }

  /**
   * GETs the path under the context path, signed in as user:password (in one session), or not
   * signed in if that is null; the status code, then the page.
   */
  public String get(String path, String user) throws IOException {
	  int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	  HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/webadmin" + path).openConnection();
	  if (user != null) {
		  connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
		  if (session != null) {
			  connection.setRequestProperty("Cookie", session);
		  }
	  }
	  int status = connection.getResponseCode();
	  String cookie = connection.getHeaderField("Set-Cookie");
	  if (user != null && cookie != null) {
		  session = cookie.split(";")[0];
	  }
	  InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
	  ByteArrayOutputStream page = new ByteArrayOutputStream();
	  byte[] buffer = new byte[8192];
	  for (int n; in != null && (n = in.read(buffer)) > 0; ) {
		  page.write(buffer, 0, n);
	  }
	  return status + "\n" + new String(page.toByteArray(), StandardCharsets.UTF_8);
  }
}
