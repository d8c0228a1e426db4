/*
 * Serializable model of a province: its name, its id and its cities. Gson fills one from each
 * element of the JSON array. The picker task looks up provinces by region_name and reads getCity
 * to fill its city list.
 */
package com.hn.library.picker.address_picker;

import java.io.Serializable;
import java.util.ArrayList;

public class Province implements Serializable
{
    public ArrayList<City> city = new ArrayList<City>();
    public String region_id;
    public String region_name;
    
    public Province(){
    	
	}
	
	 /**
	  * Sets only the name, leaving region_id null and the city list empty; showAddressDialog
	  * matches on the name alone.
	  */
	 public Province(String region_name) {
		super();
		this.region_name=region_name;
	}
	 
	 public ArrayList<City> getCity()
	    {
	        return city;
	    }

	    public String getRegion_id()
	    {
	        return region_id;
	    }

	    public String getRegion_name()
	    {
	        return region_name;
	    }

	    public void setCity(ArrayList<City> city)
	    {
	        this.city = city;
	    }

	    public void setRegion_id(String region_id)
	    {
	        this.region_id = region_id;
	    }

	    public void setRegion_name(String region_name)
	    {
	        this.region_name = region_name;
	    }

}
