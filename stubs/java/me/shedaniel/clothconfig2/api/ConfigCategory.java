// Stand-in for Cloth Config's category.
package me.shedaniel.clothconfig2.api;

import java.util.List;

public record ConfigCategory(List<ConfigEntryBuilder.Toggle> entries) {
    public void addEntry(ConfigEntryBuilder.Toggle entry) { entries.add(entry); }
}
