/*
 * Serves two GET pages under /monitoring/jtmax that run console commands and render their tables
 * in the layout:monitoring/jtmax view. Each method adds a history entry and hands doAction an
 * anonymous JAVACommandActionHandler. That handler's command supplies the console command text,
 * and its success stores the message and the asScala-converted result under the model attribute
 * "model". The per-server page validates its server name before building a command from it.
 */
package jeus.tool.webadmin.controller.test;

import java.util.List;

import jeus.tool.console.model.Result;
import jeus.tool.console.model.TabularData;
import jeus.tool.webadmin.controller.JAVABaseController;
import jeus.tool.webadmin.controller.JAVACommandActionHandler;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/monitoring/jtmax")
public class JTmaxController extends JAVABaseController{

  @RequestMapping(method=RequestMethod.GET)
  public String list(final Model model){
	  // The history key and view name are shared by both pages, so the two render through the same
	  // view.
	  addHistory("history.monitoring.jtmax");
	  return doAction(new JAVACommandActionHandler(){
	      public String navigation(){
	        return "layout:monitoring/jtmax";
	      }

	      public Result command(){
	        return doCommand("serverinfo");
	      }

	      @Override
		  public String success(String message, List<TabularData> result){
			  addInfo(message);
			  model.addAttribute("model", asScala(result));
			  return "layout:monitoring/jtmax";
		  }
	    });
  }

  @RequestMapping(value="/{serverName}",method=RequestMethod.GET)
  public String info(@PathVariable("serverName") final String serverName, final Model model){
	  // Must come first so a rejected name throws before a history entry is added;
	  // /monitoring/jtmax/srv1 passes and becomes jtmaxadmin -s srv1.
	  checkServerName(serverName);
	  addHistory("history.monitoring.jtmax");
	  return doAction(new JAVACommandActionHandler(){
	      public String navigation(){
	        return "layout:monitoring/jtmax";
	      }

	      public Result command(){
	        return doCommand("jtmaxadmin -s "+serverName);
	      }

	      @Override
		  public String success(String message, List<TabularData> result){
	    	  addInfo(message);
			  model.addAttribute("model", asScala(result));
	    	  return "layout:monitoring/jtmax";
		  }
	    });
  }

  /**
   * A name is accepted only if it is non-null, non-empty, does not start with "-" (which would
   * turn it into an option), and contains no whitespace or control characters (which would split
   * it into extra arguments). For example "srv 1" fails on the space.
   */
  private static void checkServerName(String serverName){
	  if (serverName == null || serverName.isEmpty() || serverName.startsWith("-")) {
		  throw new IllegalArgumentException("Invalid server name: " + serverName);
	  }
	  for (int i = 0; i < serverName.length(); i++) {
		  char c = serverName.charAt(i);
		  if (Character.isWhitespace(c) || Character.isISOControl(c)) {
			  throw new IllegalArgumentException("Invalid server name: " + serverName);
		  }
	  }
  }
}
