/*
 * Stand-in for App Inventor's ListView, written for this project's compiled screen: a list of text that the user
 * picks from. Selection and SelectionIndex (from 1; 0 before any pick) keep the last pick.
 */
package com.google.appinventor.components.runtime;

import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;
import java.util.ArrayList;
import java.util.Arrays;

public class ListView extends AndroidViewComponent {
  private final ArrayAdapter<String> elements;
  private String selection = "";
  private int selectionIndex;

  public ListView(ComponentContainer container) {
    super(container, new android.widget.ListView(container.$form()));
    elements = new ArrayAdapter<>(form, android.R.layout.simple_list_item_1, new ArrayList<>());
    list().setAdapter(elements);
    // A pick fires no AfterPicking event here, unlike App Inventor's ListView, which does.
    list().setOnItemClickListener((parent, item, position, id) -> {
      selectionIndex = position + 1;
      selection = elements.getItem(position);
    });
  }

  private android.widget.ListView list() {
    return (android.widget.ListView) getView();
  }

  /** The elements, separated by commas. */
  public void ElementsFromString(String text) {
    elements.clear();
    if (!text.isEmpty()) {
      elements.addAll(Arrays.asList(text.split(",")));
    }
  }

  public String Selection() {
    return selection;
  }

  public int SelectionIndex() {
    return selectionIndex;
  }

  public void SelectionColor(int argb) {
    list().setSelector(new ColorDrawable(argb));
  }
}
