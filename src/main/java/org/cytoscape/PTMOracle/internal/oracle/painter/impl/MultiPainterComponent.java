package org.cytoscape.PTMOracle.internal.oracle.painter.impl;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import org.cytoscape.PTMOracle.internal.gui.AbstractPanel;
import org.cytoscape.PTMOracle.internal.gui.impl.AttributeBox;
import org.cytoscape.PTMOracle.internal.gui.impl.ValueBox;

/**
 * One row of a multi-color rule, "attribute is value as color", laid out on a GridBag grid of
 * three columns and four rows.
 */
public class MultiPainterComponent extends AbstractPanel {
    private static final long serialVersionUID = -5680619653512395291L;

    private AttributeBox attributeBox;
    private ValueBox valueBox;
    private JButton colorButton;
    private Color chosenColor;

    public MultiPainterComponent() {
        super("-");
        setBackground(Color.WHITE);

        attributeBox = new AttributeBox();
        attributeBox.addItemListener(new AttributeInfoboxListener());
        valueBox = new ValueBox();

        Random random = new Random();
        // Each new row starts with a random color; nextInt(256) gives 0..255 per channel, which is
        // the range Color accepts.
        chosenColor = new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256));

        colorButton = new JButton("");
        colorButton.setBackground(chosenColor);
        colorButton.setOpaque(true);
        colorButton.setBorderPainted(false);
        colorButton.addActionListener(new ColorButtonListener());

        getPrimaryButton().setText(boldText(getPrimaryButton().getText()));
        paint();
    }

    /**
     * parameterized version of the constructor
     *
     * @param attribute String
     * @param value     Object
     * @param color     Color
     */
    public MultiPainterComponent(String attribute, Object value, Color color) {
        // This builds all widgets and a random color first; the random color is then replaced by
        // the given one.
        this();

        // The attribute is selected before the value list is refreshed, so that the item listener
        // can point valueBox at that attribute before the value is looked up.
        attributeBox.updateList();
        attributeBox.setSelectedItem(attribute);
        valueBox.updateList();
        valueBox.setSelectedItem(value);
        colorButton.setBackground(color);
        colorButton.setOpaque(true);
        colorButton.setBorderPainted(false);
        // Keep chosenColor in step with the button background, because getSelectedColor and saving
        // read chosenColor.
        chosenColor = color;
    }

    @Override
    public void paint() {
        // A single constraints object is reused for every cell, so each field a later cell must
        // not inherit is set again explicitly.
        GridBagConstraints c = new GridBagConstraints();

        /* Left region - primary button */
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 1;
        c.ipadx = 10; //This component will have good padding
        c.ipady = 10; //This component will have good padding
        c.insets = new Insets(5, 5, 5, 5);
        add(getPrimaryButton(), c);

        /* Top right region - attribute box */
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 2;
        c.weightx = 1;
        c.ipadx = 10; //This component will have good padding
        c.ipady = 10; //This component will have good padding
        add(attributeBox, c);

        /* Bottom right region - value box */
        // Label "is"
        c.gridx = 1;
        c.gridy = 1;
        // Reset the width to one column; otherwise this label would inherit the attribute box's
        // span of 2.
        c.gridwidth = 1;
        c.ipadx = 0;
        c.ipady = 0;
        // Only the attribute box has weight, so it takes all extra horizontal space.
        c.weightx = 0;
        add(new JLabel("is "), c);
        // Boxes
        c.gridx = 2;
        c.gridy = 1;
        c.ipadx = 10; //This component will have good padding
        c.ipady = 10; //This component will have good padding
        add(valueBox, c);
        // Label "as"
        c.gridx = 1;
        c.gridy = 2;
        add(new JLabel("as "), c);
        // Color button
        c.gridx = 2;
        c.gridy = 2;
        c.ipadx = 10;
        c.ipady = 10;
        add(colorButton, c);

        /* Bottom region - separator */
        c.gridx = 0;
        c.gridy = 3;
        c.ipadx = 0;
        c.ipady = 0;
        // The separator spans all three columns below the rule.
        c.gridwidth = 3;
        add(new JSeparator(), c);
    }

    /**
     * Returns the selected attribute item of the component.
     *
     * @return String
     */
    public String getSelectedAttribute() {
        return attributeBox.getCurrItem();
    }

    /**
     * Returns the selected value item.
     *
     * @return String
     */
    public String getSelectedValue() {
        return valueBox.getCurrItem();
    }

    public Color getSelectedColor() {
        return chosenColor;
    }

    /**
     * Lets the user choose the painting color
     */
    private class ColorButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            Color color = JColorChooser.showDialog(colorButton, "Color Chooser", chosenColor);
            // A cancelled dialog returns null; keep the previous color then
            if (color != null) {
                colorButton.setBackground(color);
                chosenColor = color;
            }
        }
    }

    /**
     * Handler for the attribute box
     */
    private class AttributeInfoboxListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent e) {
            // A selection change also fires a DESELECTED event for the old item; react only to the
            // new one.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                valueBox.setCurrAttribute(attributeBox.getCurrItem());
            }
        }
    }


}
