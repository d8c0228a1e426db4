/*
 * Serializable model of one city: its name and id, its counties in dict, and an isChoose flag.
 * Gson fills it as part of a Province's city list, and the picker task matches cities by
 * region_name and reads getDict to fill its county list.
 */
package com.hn.library.picker.address_picker;

import java.io.Serializable;
import java.util.ArrayList;

public class City implements Serializable
{
	public boolean isChoose;
	
    /**
     * Starts as an empty list, so a city built by either constructor has no counties rather than a
     * null list until setDict replaces it.
     */
    public ArrayList<County> dict = new ArrayList();
    public String region_id;
    public String region_name;
    
    
    public City(){
    	
	}
	
	
	 /**
	  * Sets only the name, so region_id stays null; enough for showAddressDialog, which compares
	  * region_name alone.
	  */
	 public City(String region_name) {
		 super();
		 this.region_name=region_name;
	 }
	 
    
    public ArrayList<County> getDict()
    {
        return dict;
    }

    public String getRegion_id()
    {
        return region_id;
    }

    public String getRegion_name()
    {
        return region_name;
    }

    public boolean isChoose()
    {
        return isChoose;
    }

    public void setChoose(boolean isChoose)
    {
        this.isChoose = isChoose;
    }

    public void setDict(ArrayList<County> dict)
    {
        this.dict = dict;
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
