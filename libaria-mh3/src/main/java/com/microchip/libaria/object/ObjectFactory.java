/*
 * Abstract factory that a type-specific module supplies to ObjectCreator. getType gives the
 * registry key, createObject builds the widget, and generateActionCode turns an action template
 * into a CodeDatabase action entry.
 */
package com.microchip.libaria.object;

import com.microchip.libaria.model.ActionTemplate;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;

import java.util.Set;

public abstract class ObjectFactory
{        
    /**
     * Should return the same value on each call, since addFactory reads it twice while
     * registering.
     */
    abstract public String getType();
    abstract public Widget createObject();
    abstract public CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, Set<String> localVariables, UIModel model, CodeDatabase.History history);
    
}
