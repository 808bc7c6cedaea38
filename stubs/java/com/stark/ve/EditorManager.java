// Stand-in for the stark video editor library (not served by any registry): the shared editor.
package com.stark.ve;

import com.stark.ve.core.epeditor.EpVideoEditor;

public class EditorManager {
    public static EpVideoEditor editor = new EpVideoEditor();
}
