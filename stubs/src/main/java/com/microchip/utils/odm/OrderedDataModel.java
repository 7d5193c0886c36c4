// Stand-in for the data-model library's model, read from an XML file: the root's children are the
// categories; each element is a DataNode named by its tag, with its attributes, and the trimmed text
// of an element without child elements as its value.
package com.microchip.utils.odm;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;

public class OrderedDataModel
{
    private final DataNode root;

    public OrderedDataModel(File file) throws Exception
    {
        root = read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement());
    }

    private static DataNode read(Element element)
    {
        DataNode node = new DataNode(element.getTagName());
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
            node.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());

        boolean leaf = true;
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
            {
                node.addChild(read((Element)children.item(i)));
                leaf = false;
            }
        }
        if (leaf)
            node.value = element.getTextContent().trim();
        return node;
    }

    public DataNode getCategory(String name)
    {
        return root.getFirstChildByName(name);
    }
}
