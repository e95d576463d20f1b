/*
 * Stand-in for the domain's administration server, which the console's commands reach. It is not
 * that server: it reads a small description of a domain (stubs/domain.txt) and computes the answer
 * to each command line, and the domain descriptor's servers, clusters and security domains, from it.
 */
package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import jeus.tool.console.model.Result;
import jeus.tool.console.model.TabularData;
import jeus.xml.binding.jeusDD.ClusterType;
import jeus.xml.binding.jeusDD.SecurityDomainType;
import jeus.xml.binding.jeusDD.ServerType;

import org.springframework.core.io.Resource;

public class DomainAdminServer {

  private static final List<String> SERVER_COLUMNS = Arrays.asList("Name", "State", "Host", "Port");
  private static final List<String> CONNECTION_COLUMNS = Arrays.asList("Name", "State", "Address");
  private static final List<String> APPLICATION_COLUMNS = Arrays.asList("ID", "Type", "State", "Target");

  /** The data file's records, each its whitespace-separated fields, the first one the kind. */
  private final List<List<String>> records = new ArrayList<List<String>>();

  public DomainAdminServer(Resource data) throws IOException {
	  try (BufferedReader reader = new BufferedReader(new InputStreamReader(data.getInputStream(), StandardCharsets.UTF_8))) {
		  String line;
		  while ((line = reader.readLine()) != null) {
			  line = line.trim();
			  if (!line.isEmpty() && !line.startsWith("#")) {
				  records.add(Arrays.asList(line.split("\\s+")));
			  }
		  }
	  }
  }

  /** Parses the command line and computes its answer from the domain's data. */
  public Result execute(String commandLine){
	  String[] args = commandLine.trim().split("\\s+");
	  switch (args[0]) {
	  case "serverinfo":
		  List<List<Object>> servers = rows("server", null, 1);
		  return success(servers.size() + " servers in the domain.", "Servers", SERVER_COLUMNS, servers);
	  case "appinfo":
		  List<List<Object>> applications = rows("application", null, 1);
		  return success(applications.size() + " applications deployed.", "Applications", APPLICATION_COLUMNS, applications);
	  case "jtcadmin":
		  return connections(args, "-s", "jtc", "JTC");
	  case "jtmaxadmin":
		  return connections(args, "-s", "jtmax", "JTmax");
	  case "webtadmin":
		  return connections(args, "-C", "webt", "WebT");
	  default:
		  return failure("Unknown command: " + args[0]);
	  }
  }

  public List<ServerType> getServers(){
	  return named("server", ServerType::new, ServerType::setName);
  }

  public List<ClusterType> getClusters(){
	  return named("cluster", ClusterType::new, ClusterType::setName);
  }

  public List<SecurityDomainType> getSecurityDomains(){
	  return named("security-domain", SecurityDomainType::new, SecurityDomainType::setName);
  }

  /** The connections of one kind of the server named after the option. */
  private Result connections(String[] args, String option, String kind, String title){
	  if (args.length != 3 || !args[1].equals(option)) {
		  return failure("Usage: " + args[0] + " " + option + " SERVER");
	  }
	  String server = args[2];
	  if (rows("server", server, 1).isEmpty()) {
		  return failure("The domain has no server named " + server + ".");
	  }
	  List<List<Object>> connections = rows(kind, server, 2);
	  return success(connections.size() + " " + title + " connections on " + server + ".",
			  title + " connections of " + server, CONNECTION_COLUMNS, connections);
  }

  /**
   * The records of the kind whose second field is key (any, if key is null), each from its field
   * at index from on.
   */
  private List<List<Object>> rows(String kind, String key, int from){
	  List<List<Object>> rows = new ArrayList<List<Object>>();
	  for (List<String> record : records) {
		  if (record.get(0).equals(kind) && (key == null || record.get(1).equals(key))) {
			  rows.add(new ArrayList<Object>(record.subList(from, record.size())));
		  }
	  }
	  return rows;
  }

  /** The records of the kind as descriptor entries, named by their second field. */
  private <T> List<T> named(String kind, Supplier<T> type, BiConsumer<T, String> setName){
	  List<T> entries = new ArrayList<T>();
	  for (List<Object> row : rows(kind, null, 1)) {
		  T entry = type.get();
		  setName.accept(entry, (String) row.get(0));
		  entries.add(entry);
	  }
	  return entries;
  }

  private static Result success(String message, String title, List<String> columns, List<List<Object>> rows){
	  return new Result(true, message, Collections.singletonList(new TabularData(title, columns, rows)));
  }

  private static Result failure(String message){
	  return new Result(false, message, Collections.<TabularData>emptyList());
  }
}
