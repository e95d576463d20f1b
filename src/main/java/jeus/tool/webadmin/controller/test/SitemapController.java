/*
 * Serves the site map page. It fills the model with the domain descriptor's servers, clusters and
 * security domains as Scala lists, then runs the appinfo command and adds its table of
 * applications. If appinfo fails, the same sitemap view is rendered with the failure's message as
 * an error and without applications.
 */
package jeus.tool.webadmin.controller.test;

import java.util.List;

import jeus.tool.console.model.Result;
import jeus.tool.console.model.TabularData;
import jeus.tool.webadmin.controller.JAVABaseController;
import jeus.tool.webadmin.controller.JAVACommandActionHandler;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/sitemap")
public class SitemapController extends JAVABaseController{

  /**
   * The site map of the domain's servers, clusters, security domains and, with "appinfo", its
   * applications. The view is the precompiled sitemap template, which lays itself out.
   */
  @RequestMapping(method=RequestMethod.GET)
  public String sitemap(final Model model){
	  // These three attributes are added before the command runs, so they reach the view whether
	  // appinfo succeeds or fails.
	  model.addAttribute("servers", asScala(domainAdminServer.getServers()));
	  model.addAttribute("clusters", asScala(domainAdminServer.getClusters()));
	  model.addAttribute("securityDomains", asScala(domainAdminServer.getSecurityDomains()));
	  return doAction(new JAVACommandActionHandler(){
	      public String navigation(){
	        return "sitemap";
	      }

	      public Result command(){
	        return doCommand("appinfo");
	      }

	      @Override
		  public String success(String message, List<TabularData> result){
			  // A successful appinfo always carries exactly one table, Applications with columns
			  // ID, Type, State, Target, so index 0 is that table; it goes to the model as the
			  // TabularData itself, not as a Scala list.
			  model.addAttribute("applications", result.get(0));
			  return "sitemap";
		  }
	    });
  }
}
