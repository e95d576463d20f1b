package jeus.tool.console.model;

import java.util.List;

/**
 * The answer to a console command: whether it succeeded, its message and the tables it gave.
 */
public class Result {

  private final boolean success;
  private final String message;
  private final List<TabularData> tables;

  public Result(boolean success, String message, List<TabularData> tables){
	  this.success = success;
	  this.message = message;
	  this.tables = tables;
  }

  public boolean isSuccess(){
	  return success;
  }

  public String getMessage(){
	  return message;
  }

  public List<TabularData> getTables(){
	  return tables;
  }
}
