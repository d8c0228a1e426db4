package com.hn.library.picker.address_picker;

import java.io.Serializable;

/**
 * Bottom level of the address tree: a county (district) of a city.
 */
public class County implements Serializable
{
    public String region_id;
    public String region_name;

    public County()
    {
    }

    public County(String region_name)
    {
        this.region_name = region_name;
    }

    public String getRegion_id()
    {
        return region_id;
    }

    public String getRegion_name()
    {
        return region_name;
    }
}
