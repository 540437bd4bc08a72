// Stand-in for the HolographicDisplays API.
package com.gmail.filoghost.holographicdisplays.api.placeholder;

public interface PlaceholderReplacer {
    String update();
}
