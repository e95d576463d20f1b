package jeus.tool.console.model;

import java.util.List;

/**
 * One table of a command's result: a title, the column names and the rows, each row a list of
 * cells in column order.
 */
public class TabularData {

  private final String title;
  private final List<String> columns;
  private final List<List<Object>> rows;

  public TabularData(String title, List<String> columns, List<List<Object>> rows){
	  this.title = title;
	  this.columns = columns;
	  this.rows = rows;
  }

  public String getTitle(){
	  return title;
  }

  public List<String> getColumns(){
	  return columns;
  }

  public List<List<Object>> getRows(){
	  return rows;
  }
}
