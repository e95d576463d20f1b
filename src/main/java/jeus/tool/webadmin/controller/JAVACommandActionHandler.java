package jeus.tool.webadmin.controller;

import java.util.List;

import jeus.tool.console.model.Result;
import jeus.tool.console.model.TabularData;

/**
 * One action of a controller, run by {@link JAVABaseController#doAction}: the command to send, the
 * view that follows its success and the page to go back to when it fails.
 */
public abstract class JAVACommandActionHandler {

  /** The page shown when the command fails, with the failure's message. */
  public abstract String navigation();

  public abstract Result command();

  /** Called with the command's message and tables when it succeeds; returns the view name. */
  public String success(String message, List<TabularData> result){
	  return navigation();
  }
}
