/*
 * Keeps a static registry that maps a type string to an ObjectFactory and builds widgets through
 * it. initialize must run before addFactory, getFactory or createObject, because the map is only
 * created there. Calling initialize again replaces the map and drops every registered factory,
 * while destroy empties the map but keeps it.
 */
package com.microchip.libaria.object;

import com.microchip.libaria.model.Widget;
import com.microchip.utils.odm.DataNode;

import java.util.HashMap;
import java.util.Map;

public class ObjectCreator
{
    private static Map<String, ObjectFactory> _factories;
    
    public static boolean initialize()
    {
        _factories = new HashMap<String, ObjectFactory>();
        return true;
    }
    public static void destroy()
    {
        if (_factories != null)
            _factories.clear();
    }
    public static boolean addFactory(ObjectFactory factory) 
    {
        // The first factory registered for a type wins; a later factory with the same type is
        // refused and false is returned.
        if (!_factories.containsKey(factory.getType()))
        {
            _factories.put(factory.getType(), factory);
            return true;
        }
        return false;        
    }
    public static ObjectFactory getFactory(String name) 
    {   
        return _factories.get(name);    
    }
    public static Widget createObject(String type, DataNode node) 
    {
        // An unknown type gives null, and the node argument is never passed on to the factory.
        if (_factories.containsKey(type))
        {
            ObjectFactory factory = _factories.get(type);
            return factory.createObject();
        }
        
        return null;
    }
}
