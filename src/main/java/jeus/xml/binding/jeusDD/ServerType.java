package jeus.xml.binding.jeusDD;

/**
 * A server entry of the domain descriptor, known by its name.
 */
public class ServerType {

  private String name;

  public String getName(){
	  return name;
  }

  public void setName(String name){
	  this.name = name;
  }
}
