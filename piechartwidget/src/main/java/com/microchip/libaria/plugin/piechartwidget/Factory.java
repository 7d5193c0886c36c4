/*
 * Ties the "PieChartWidget" type string to the PieChart class: it builds a new PieChart on request
 * and passes action code generation straight through.
 */
package com.microchip.libaria.plugin.piechartwidget;

import com.microchip.libaria.model.ActionTemplate;
import com.microchip.libaria.model.CodeDatabase;
import com.microchip.libaria.model.UIModel;
import com.microchip.libaria.model.Widget;
import com.microchip.libaria.object.ObjectFactory;

import java.util.Set;

public class Factory extends ObjectFactory
{
    @Override
    public String getType() {
        return "PieChartWidget";
    }

    @Override
    public Widget createObject() {
        // Each call returns a new PieChart; no instance is kept or shared.
        return new PieChart();
    }

    /**
     * PieChart adds no actions of its own, so the shared Widget generator handles them.
     */
    @Override
    public CodeDatabase.ActionEntry generateActionCode(ActionTemplate action, Set<String> localVariables, UIModel model, CodeDatabase.History history) {
        // The arguments and the result pass through unchanged.
        return Widget.generateActionCode(action, localVariables, model, history);
    }
}
