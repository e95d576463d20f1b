package jeus.xml.binding.jeusDD;

/**
 * A security domain entry of the domain descriptor, known by its name.
 */
public class SecurityDomainType {

  private String name;

  public String getName(){
	  return name;
  }

  public void setName(String name){
	  this.name = name;
  }
}
