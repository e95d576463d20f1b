package jeus.xml.binding.jeusDD;

/**
 * A cluster entry of the domain descriptor, known by its name.
 */
public class ClusterType {

  private String name;

  public String getName(){
	  return name;
  }

  public void setName(String name){
	  this.name = name;
  }
}
