package jeus.tool.webadmin.controller;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import jeus.tool.console.model.Result;
import stubs.DomainAdminServer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Base of the console's controllers: sends commands to the domain, runs command actions and keeps
 * the messages of a request and the history of a session, which the layout shows.
 */
public abstract class JAVABaseController {

  @Autowired
  protected DomainAdminServer domainAdminServer;

  /**
   * Runs the handler's command. A successful result goes to success() and the view it returns; a
   * failed one shows its message as an error on the page of navigation().
   */
  protected String doAction(JAVACommandActionHandler handler){
	  Result result = handler.command();
	  if (result.isSuccess()) {
		  return handler.success(result.getMessage(), result.getTables());
	  }
	  messages("errors").add(result.getMessage());
	  return handler.navigation();
  }

  protected Result doCommand(String command){
	  return domainAdminServer.execute(command);
  }

  /** Shows the message on the page of this request. */
  protected void addInfo(String message){
	  messages("infos").add(message);
  }

  /** Records this request's URI in the session's history, under the text of the message key. */
  @SuppressWarnings("unchecked")
  protected void addHistory(String key){
	  HttpServletRequest request = currentRequest();
	  HttpSession session = request.getSession();
	  Map<String, String> history = (Map<String, String>) session.getAttribute("history");
	  if (history == null) {
		  history = new LinkedHashMap<String, String>();
		  session.setAttribute("history", history);
	  }
	  history.remove(request.getRequestURI());
	  history.put(request.getRequestURI(), key);
  }

  /** The list as a Scala list, which the Scalate views iterate. */
  protected <T> scala.collection.immutable.List<T> asScala(List<T> list){
	  return scala.collection.JavaConverters.asScalaBufferConverter(list).asScala().toList();
  }

  @SuppressWarnings("unchecked")
  private List<String> messages(String name){
	  HttpServletRequest request = currentRequest();
	  List<String> messages = (List<String>) request.getAttribute(name);
	  if (messages == null) {
		  messages = new ArrayList<String>();
		  request.setAttribute(name, messages);
	  }
	  return messages;
  }

  private static HttpServletRequest currentRequest(){
	  return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
  }
}
