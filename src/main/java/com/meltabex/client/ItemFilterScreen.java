/*
 * Two-panel editor for the item blacklist kept in FilterConfig. Initialization collects every
 * entry of registry field_41178, sorted by its method_7848 text, and adds a search field whose
 * listener narrows the left list by that text or by registry id. The left grid shows that list and
 * toggles an item's id on click. The right grid is rebuilt from the blacklist ids on every draw,
 * click, wheel and drag, and a click there removes the id. Drawing, tooltips and input all
 * recompute slot positions from the same layout fields and from leftScroll and rightScroll, which
 * count rows, not items.
 */
package com.meltabex.client;

import com.meltabex.config.FilterConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ItemFilterScreen extends class_437 {

    /**
     * Screen shown again when this one closes, through method_25419.
     */
    private final class_437 parent;

    /**
     * Full sorted list, rebuilt on each init; onSearch only ever replaces filteredItems with a new
     * list, so allItems is left untouched.
     */
    private List<class_1792>   allItems;
    private List<class_1792>   filteredItems;
    private class_342 searchField;

    /**
     * Offsets are in rows: the first visible index is offset times COLS, so a leftScroll of 3
     * starts the grid at item 27.
     */
    private int leftScroll   = 0;
    private int rightScroll  = 0;
    /**
     * Set when a press lands on that panel's scrollbar and both cleared on any release; while one
     * is set, drag events reposition that panel from the pointer's y.
     */
    private boolean dragLeft  = false;
    private boolean dragRight = false;

    // ── Layout constants ─────────────────────────────────────────────────────
    private static final int COLS      = 9;
    /**
     * Each panel shows COLS by ROWS, so 54 slots at a time.
     */
    private static final int ROWS      = 6;
    private static final int SLOT      = 18;  // 16px icon + 1px border each side
    private static final int SB_W      = 8;   // scrollbar width

    // ── Minecraft-style colors (ARGB) ─────────────────────────────────────────
    private static final int MC_WIN_BG  = 0xFFC6C6C6; // window background
    private static final int MC_SLOT_BG = 0xFF8B8B8B; // slot interior
    private static final int MC_HI      = 0xFFFFFFFF; // top/left highlight
    private static final int MC_HI2     = 0xFFD4D4D4; // adjacent to highlight
    private static final int MC_SH      = 0xFF373737; // bottom/right shadow
    private static final int MC_SH2     = 0xFF555555; // adjacent to shadow

    private static final int MC_TITLE_BG = 0xFF4A3F35; // dark title bar
    private static final int MC_LABEL    = 0xFF404040; // dark label text
    private static final int MC_LABEL_W  = 0xFFFFFFFF; // white label text

    private static final int MC_HOVER   = 0x80FFFFFF; // slot hover overlay
    private static final int MC_BLOCKED = 0xAA8B0000; // blocked item background
    private static final int MC_SEL     = 0xFF3A7FCC; // unused

    // Scrollbar colors
    private static final int MC_SB_BG   = 0xFF6D6D6D;
    private static final int MC_SB_BTN  = 0xFFA0A0A0;
    private static final int MC_SB_DIS  = 0xFF383838;

    // Subtle definition: tint for the right grid to separate it from left
    private static final int MC_RIGHT_TINT = 0x22FF0000;

    // Computed at init
    private int winX, winY, winW, winH;
    // block X of LEFT panel, block X of RIGHT panel
    private int leftPanelX, rightPanelX;
    /**
     * Top and height shared by both grids; the click hit tests and setScrollFromY use them too, so
     * they must match what the draw methods place.
     */
    private int panelBodyY, panelBodyH;
    private int panelW;

    public ItemFilterScreen(class_437 parent) {
        super(class_2561.method_43470("Dont Pick Up Trash"));
        this.parent = parent;
    }

    /**
     * layoutInit must run before rebuildSearch because the search field is placed from winX, winY
     * and winW; filteredItems starts as a copy of the whole list to match the empty search text.
     */
    @Override
    protected void method_25426() {
        allItems = class_7923.field_41178.method_10220()
                .sorted(Comparator.comparing(i -> i.method_7848().getString()))
                .collect(Collectors.toList());
        filteredItems = new ArrayList<>(allItems);
        layoutInit();
        rebuildSearch();
    }

    /**
     * Worked numbers: panelW is 162 + 8 + 4 = 174 and winW is 174 * 2 + 10 + 16 = 374, so on a
     * 480-wide screen winX is (480 - 374) / 2 = 53, with integer division rounding down;
     * rightPanelX sits 192 right of winX, and panelBodyY at winY + 48 clears the title bar, search
     * field and labels.
     */
    private void layoutInit() {
        // Each panel = grid width + scrollbar + 4px margin
        int gridW = COLS * SLOT;  // 162
        panelW = gridW + SB_W + 4;
        int gap    = 10;
        winW = panelW * 2 + gap + 16;
        winH = 172;

        winX = (this.field_22789  - winW) / 2;
        winY = (this.field_22790 - winH) / 2;

        // Left panel starts at 8px inside window
        leftPanelX  = winX + 8;
        rightPanelX = winX + 8 + panelW + gap;

        // Body beneath panel labels
        panelBodyY = winY + 48;
        panelBodyH = ROWS * SLOT;  // 108
    }

    /**
     * The field spans the window less 8px on each side, just under the title bar, accepts at most
     * 60 characters and has onSearch registered through method_1863 before it is passed to
     * method_37063.
     */
    private void rebuildSearch() {
        int sfX = winX + 8;
        int sfW = winW - 16;
        method_37067();
        searchField = new class_342(field_22793, sfX, winY + 18, sfW, 12, class_2561.method_43473());
        searchField.method_1880(60);
        searchField.method_1863(this::onSearch);
        searchField.method_47404(class_2561.method_43470("Search..."));
        method_37063(searchField);
    }

    // ── Disable the blurry background (the blur effect) ─────────────────────
    @Override
    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Do NOT call super (no blur shader).
        // Just a thin dark overlay so the game is still a little visible.
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0xA0000000);
    }

    /**
     * leftScroll resets because the new list may be shorter than the old offset allows. Matching
     * is a lowercase substring test on either the method_7848 text or the registry id string, so a
     * query such as minecraft: matches every item whose id contains it; an empty query copies
     * allItems.
     */
    private void onSearch(String q) {
        leftScroll = 0;
        filteredItems = q.isEmpty() ? new ArrayList<>(allItems)
                : allItems.stream()
                .filter(item ->
                        item.method_7848().getString().toLowerCase().contains(q.toLowerCase()) ||
                                class_7923.field_41178.method_10221(item).toString().toLowerCase().contains(q.toLowerCase()))
                .collect(Collectors.toList());
    }

    /**
     * layoutInit reruns on each draw so window and grid positions follow the current field_22789
     * and field_22790; the draw order puts the window under the panels.
     */
    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        method_25420(ctx, mx, my, delta);
        layoutInit(); // recalc in case window resized

        drawMcWindow(ctx, winX, winY, winW, winH);
        drawTitle(ctx);
        drawPanelLabels(ctx);
        drawLeftGrid(ctx, mx, my);
        drawRightGrid(ctx, mx, my);
        drawFooter(ctx);
        // Not super, which would draw the background again over the window.
        searchField.method_25394(ctx, mx, my, delta);
        // Tooltips go last so nothing drawn after them can cover them, and the search field is
        // drawn before them.
        drawTooltips(ctx, mx, my);
    }

    // ── MC drawing helpers ────────────────────────────────────────────────────

    /** Bevelled outer window (like a MC container). */
    private void drawMcWindow(class_332 ctx, int x, int y, int w, int h) {
        // Each fill is inset one pixel from the one before, leaving a dark outer edge, a light
        // ring and the grey body, then one-pixel shadow strips go along the inner bottom and right
        // edges.
        ctx.method_25294(x,     y,     x+w,   y+h,   MC_SH);
        ctx.method_25294(x+1,   y+1,   x+w-1, y+h-1, MC_HI2);
        ctx.method_25294(x+2,   y+2,   x+w-2, y+h-2, MC_WIN_BG);
        ctx.method_25294(x+2,   y+h-3, x+w-2, y+h-2, MC_SH2);
        ctx.method_25294(x+w-3, y+2,   x+w-2, y+h-2, MC_SH2);
    }

    /** Title bar: solid dark rectangle at top of window. */
    private void drawTitle(class_332 ctx) {
        // The title band covers offsets 2 to 16 from winY, with a shadow line on its last row; the
        // text is centered on the window's midpoint.
        ctx.method_25294(winX+2, winY+2, winX+winW-2, winY+16, MC_TITLE_BG);
        ctx.method_25294(winX+2, winY+15, winX+winW-2, winY+16, MC_SH2);
        ctx.method_27534(field_22793,
                class_2561.method_43470("Dont Pick Up Trash"),
                winX+winW/2, winY+5, MC_LABEL_W);
    }

    /** Panel labels above each grid. */
    private void drawPanelLabels(class_332 ctx) {
        // The left count is the filtered list size, not the total; the right count is the number
        // of blacklist ids, which can exceed the tiles in the right grid because getBlockedItems
        // drops ids missing from the registry.
        int ly = winY + 36;
        ctx.method_27535(field_22793,
                class_2561.method_43470("Items (" + filteredItems.size() + ")"),
                leftPanelX, ly, MC_LABEL);

        int blockedCount = FilterConfig.getBlacklist().size();
        String rLabel = "Trash (" + blockedCount + ")";
        ctx.method_27535(field_22793, class_2561.method_43470(rLabel),
                rightPanelX, ly, 0xFF800000);
    }

    // ── Left grid: item picker ────────────────────────────────────────────────

    private void drawLeftGrid(class_332 ctx, int mx, int my) {
        // The sunken frame starts 2px outside the grid and is 162 + 8 + 6 = 176 wide and 108 + 4 =
        // 112 tall, so it surrounds both the slots and the scrollbar.
        int gx = leftPanelX, gy = panelBodyY;
        // Draw sunken panel background first (slightly larger than grid)
        drawSunkenPanel(ctx, gx-2, gy-2, COLS*SLOT+SB_W+6, ROWS*SLOT+4);

        int start = leftScroll * COLS;
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int idx = start + row*COLS + col;
                // Slots past the end of the list are still framed, so the grid always shows 54
                // frames.
                boolean hasItem = idx < filteredItems.size();
                int sx = gx + col*SLOT;
                int sy = gy + row*SLOT;

                drawSlot(ctx, sx, sy);
                if (hasItem) {
                    class_1792 item = filteredItems.get(idx);
                    String id = class_7923.field_41178.method_10221(item).toString();
                    // Blocked state is read from FilterConfig for each visible slot on each frame,
                    // so a toggle shows on the next frame without any list being rebuilt.
                    boolean blocked = FilterConfig.isBlacklisted(id);

                    // A blocked slot gets the red fill instead of the hover overlay, so hovering a
                    // blocked item shows no highlight.
                    if (blocked) {
                        ctx.method_25294(sx+1, sy+1, sx+SLOT-1, sy+SLOT-1, MC_BLOCKED);
                    } else {
                        if (mx >= sx && mx < sx+SLOT && my >= sy && my < sy+SLOT) {
                            ctx.method_25294(sx+1, sy+1, sx+SLOT-1, sy+SLOT-1, MC_HOVER);
                        }
                    }
                    // The icon and its overlay are drawn from a fresh stack 1px inside the 18px
                    // slot, after the background fills so those sit beneath them.
                    ctx.method_51427(new class_1799(item), sx+1, sy+1);
                    ctx.method_51431(field_22793, new class_1799(item), sx+1, sy+1);

                    // Two 5px red strips, one along the top at the right end and one down the left
                    // side from the top, drawn over the icon.
                    if (blocked) {
                        // red X corner
                        ctx.method_25294(sx+SLOT-6, sy+1, sx+SLOT-1, sy+2, 0xFFFF3333);
                        ctx.method_25294(sx+1, sy+1, sx+2, sy+6, 0xFFFF3333);
                    }
                }
            }
        }

        // Rows round up: 100 items give ceil(100 / 9) = 12 rows and a maximum offset of 12 - 6 =
        // 6; with 54 or fewer items the maximum is 0.
        int totalRows = (int) Math.ceil(filteredItems.size() / (double) COLS);
        drawScrollbar(ctx, gx + COLS*SLOT + 2, gy, SB_W, ROWS*SLOT,
                leftScroll, Math.max(0, totalRows - ROWS), mx, my, dragLeft);
    }

    // ── Right grid: blocked / trash ───────────────────────────────────────────

    private void drawRightGrid(class_332 ctx, int mx, int my) {
        // Rebuilt from the blacklist on every frame, so additions and removals show at once.
        List<class_1792> blocked = getBlockedItems();
        int totalRows = (int) Math.ceil(blocked.size() / (double) COLS);
        // An unblock can leave the offset past the last full page of a shorter Trash.
        rightScroll = Math.min(rightScroll, Math.max(0, totalRows - ROWS));
        int gx = rightPanelX, gy = panelBodyY;

        // Sunken panel background
        drawSunkenPanel(ctx, gx-2, gy-2, COLS*SLOT+SB_W+6, ROWS*SLOT+4);

        // Red tint behind the whole blacklist grid to identify it visually
        ctx.method_25294(gx, gy, gx + COLS*SLOT, gy + ROWS*SLOT, MC_RIGHT_TINT);

        int start = rightScroll * COLS;
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int idx = start + row*COLS + col;
                // Empty slots get a plain frame without the extra red fill used for occupied ones.
                if (idx >= blocked.size()) { drawSlot(ctx, gx+col*SLOT, gy+row*SLOT); continue; }

                class_1792 item = blocked.get(idx);
                int sx = gx+col*SLOT, sy = gy+row*SLOT;

                // Slot with red-tinted interior so it's clearly in "blocked" area
                drawSlot(ctx, sx, sy);
                // This fill stacks on the panel-wide tint, so occupied slots read redder than
                // empty ones.
                ctx.method_25294(sx+1, sy+1, sx+SLOT-1, sy+SLOT-1, 0x33FF0000);

                // Hover highlight
                boolean hover = mx >= sx && mx < sx+SLOT && my >= sy && my < sy+SLOT;
                if (hover) ctx.method_25294(sx+1, sy+1, sx+SLOT-1, sy+SLOT-1, 0x55FFFFFF);

                ctx.method_51427(new class_1799(item), sx+1, sy+1);
                ctx.method_51431(field_22793, new class_1799(item), sx+1, sy+1);
            }
        }

        // When nothing is blocked, the panel tint is laid a second time over the empty frames and
        // the label is centered on the grid, raised 4px.
        if (blocked.isEmpty()) {
            // Centered hint when empty, over the empty slots
            ctx.method_25294(gx, gy, gx + COLS*SLOT, gy + ROWS*SLOT, MC_RIGHT_TINT);
            ctx.method_27534(field_22793,
                    class_2561.method_43470("Empty"),
                    gx + (COLS*SLOT)/2, gy + (ROWS*SLOT)/2 - 4, 0xFF888888);
        }

        // Uses rightScroll after the clamp above, so the thumb is placed within the track.
        drawScrollbar(ctx, gx + COLS*SLOT + 2, gy, SB_W, ROWS*SLOT,
                rightScroll, Math.max(0, totalRows - ROWS), mx, my, dragRight);
    }

    // ── Footer ────────────────────────────────────────────────────────────────

    private void drawFooter(class_332 ctx) {
        int fy = winY + winH - 12;
        ctx.method_25294(winX+2, fy-2, winX+winW-2, fy-1, MC_SH2);
        String hint = "Click item to block/unblock  •  Scroll to browse  •  ESC to close";
        ctx.method_27534(field_22793, class_2561.method_43470(hint),
                winX+winW/2, fy, MC_LABEL);
    }

    // ── Primitive draw helpers ────────────────────────────────────────────────

    private void drawSlot(class_332 ctx, int x, int y) {
        // A dark square, then a light square shifted 1px right and down, then the interior inset
        // 1px on all sides: the top and left edges stay dark and the bottom and right edges light,
        // giving a recessed slot.
        ctx.method_25294(x,     y,     x+SLOT,   y+SLOT,   MC_SH);
        ctx.method_25294(x+1,   y+1,   x+SLOT,   y+SLOT,   MC_HI);
        ctx.method_25294(x+1,   y+1,   x+SLOT-1, y+SLOT-1, MC_SLOT_BG);
    }

    /**
     * Same layering as drawSlot at panel size: a dark outer edge, with a light line left along the
     * inner right and bottom.
     */
    private void drawSunkenPanel(class_332 ctx, int x, int y, int w, int h) {
        ctx.method_25294(x,   y,   x+w,   y+h,   MC_SH);
        ctx.method_25294(x+1, y+1, x+w-1, y+h-1, MC_HI);
        ctx.method_25294(x+1, y+1, x+w-2, y+h-2, MC_SLOT_BG);
    }

    /**
     * The track is always drawn; the thumb's height is the visible share ROWS / (ROWS + maxOff) of
     * h, and its top moves by offset / maxOff of the free length. Example: maxOff 6 and h 108 give
     * a ratio of 0.5 and a 54px thumb, and offset 3 puts its top 27 below y.
     */
    private void drawScrollbar(class_332 ctx, int x, int y, int w, int h,
                               int offset, int maxOff, int mx, int my, boolean drag) {
        ctx.method_25294(x, y, x+w, y+h, MC_SB_DIS);
        ctx.method_25294(x+1, y, x+w, y+h-1, MC_SH2);

        // With nothing to scroll there is no thumb, which also keeps offset / maxOff from dividing
        // by zero.
        if (maxOff <= 0) return;
        float ratio = (float) ROWS / (ROWS + maxOff);
        // The 14px floor keeps the thumb usable on long lists: maxOff 200 gives 108 * 6 / 206,
        // about 3, raised to 14.
        int th = Math.max(14, (int)(h * ratio));
        int ty = y + (int)((h - th) * ((float) offset / maxOff));

        // Thumb
        ctx.method_25294(x, ty, x+w, ty+th, MC_SH2);
        ctx.method_25294(x, ty, x+w-1, ty+th-1, MC_HI);
        ctx.method_25294(x+1, ty+1, x+w-1, ty+th-1, MC_SB_BTN);
        // grip lines
        for (int i = ty+3; i < ty+th-2; i+=2)
            ctx.method_25294(x+2, i, x+w-2, i+1, MC_SH2);
    }

    // ── Tooltips ──────────────────────────────────────────────────────────────

    private void drawTooltips(class_332 ctx, int mx, int my) {
        // Left grid tooltips
        int start = leftScroll * COLS;
        // Hit tests repeat the grid geometry of the draw methods; the first slot under the pointer
        // gets its tooltip and the method returns, so at most one tooltip is drawn.
        int gx = leftPanelX, gy = panelBodyY;
        for (int row = 0; row < ROWS; row++)
            for (int col = 0; col < COLS; col++) {
                int idx = start + row*COLS + col;
                // break leaves only the column loop; later rows start at higher indices, so they
                // break at once too.
                if (idx >= filteredItems.size()) break;
                int sx = gx+col*SLOT, sy = gy+row*SLOT;
                if (mx >= sx && mx < sx+SLOT && my >= sy && my < sy+SLOT) {
                    class_1792 item = filteredItems.get(idx);
                    String id = class_7923.field_41178.method_10221(item).toString();
                    boolean blocked = FilterConfig.isBlacklisted(id);
                    // The lines are the item's method_7848 text, its id and a status line, colored
                    // by the § codes; the status reflects FilterConfig at draw time.
                    ctx.method_51434(field_22793, List.of(
                            item.method_7848(),
                            class_2561.method_43470("§8" + id),
                            class_2561.method_43470(blocked ? "§c× Blocked — click to allow" : "§a+ Allowed — click to block")
                    ), mx, my);
                    return;
                }
            }

        // Right grid tooltips
        List<class_1792> blocked = getBlockedItems();
        // The right grid shares panelBodyY, so gy from the left-grid block is reused.
        int rgx = rightPanelX;
        int rstart = rightScroll * COLS;
        for (int row = 0; row < ROWS; row++)
            for (int col = 0; col < COLS; col++) {
                int idx = rstart + row*COLS + col;
                if (idx >= blocked.size()) break;
                int sx = rgx+col*SLOT, sy = gy+row*SLOT;
                if (mx >= sx && mx < sx+SLOT && my >= sy && my < sy+SLOT) {
                    class_1792 item = blocked.get(idx);
                    String id = class_7923.field_41178.method_10221(item).toString();
                    ctx.method_51434(field_22793, List.of(
                            item.method_7848(),
                            class_2561.method_43470("§8" + id),
                            class_2561.method_43470("§e← Click to unblock")
                    ), mx, my);
                    return;
                }
            }
    }

    // ── Mouse ─────────────────────────────────────────────────────────────────

    @Override
    public boolean method_25402(double mx, double my, int btn) {
        // Scrollbars are tested before slots, and each branch returns true once it handles the
        // press, so one press does one thing; an unhandled press falls through to super.
        // Coordinates are truncated to int before each test.
        int gx = leftPanelX, gy = panelBodyY;
        int rgx = rightPanelX;

        // Left scrollbar
        int lsbX = gx + COLS*SLOT + 2;
        // Scrollbar tests use <= on the far edges, so the hit area is one pixel wider and taller
        // than the drawn bar, unlike the half-open slot tests.
        if ((int)mx >= lsbX && (int)mx <= lsbX+SB_W && (int)my >= gy && (int)my <= gy+panelBodyH) {
            // A press both starts the drag and jumps the offset to the pressed y.
            dragLeft = true; setScrollFromY(mx, my, true); return true;
        }
        // Right scrollbar
        int rsbX = rgx + COLS*SLOT + 2;
        if ((int)mx >= rsbX && (int)mx <= rsbX+SB_W && (int)my >= gy && (int)my <= gy+panelBodyH) {
            dragRight = true; setScrollFromY(mx, my, false); return true;
        }

        // Left item click
        int lstart = leftScroll * COLS;
        for (int row = 0; row < ROWS; row++)
            for (int col = 0; col < COLS; col++) {
                int idx = lstart + row*COLS + col;
                if (idx >= filteredItems.size()) break;
                int sx = gx+col*SLOT, sy = gy+row*SLOT;
                if ((int)mx >= sx && (int)mx < sx+SLOT && (int)my >= sy && (int)my < sy+SLOT) {
                    // The registry id string goes to toggleItem; no list is updated here, because
                    // both grids read FilterConfig again on the next draw.
                    FilterConfig.toggleItem(class_7923.field_41178.method_10221(filteredItems.get(idx)).toString());
                    return true;
                }
            }

        // Right item click → unblock
        List<class_1792> blocked = getBlockedItems();
        // blocked is built the same way as in drawRightGrid, so idx picks the tile drawn under the
        // pointer.
        int rstart = rightScroll * COLS;
        for (int row = 0; row < ROWS; row++)
            for (int col = 0; col < COLS; col++) {
                int idx = rstart + row*COLS + col;
                if (idx >= blocked.size()) break;
                int sx = rgx+col*SLOT, sy = gy+row*SLOT;
                if ((int)mx >= sx && (int)mx < sx+SLOT && (int)my >= sy && (int)my < sy+SLOT) {
                    // If this shortens the Trash list, drawRightGrid clamps rightScroll on the
                    // next frame.
                    FilterConfig.removeItem(class_7923.field_41178.method_10221(blocked.get(idx)).toString());
                    return true;
                }
            }

        return super.method_25402(mx, my, btn);
    }

    /**
     * dx and dy are ignored: the offset is recomputed from the absolute y on each event, and the
     * left flag wins if both were set.
     */
    @Override
    public boolean method_25403(double mx, double my, int btn, double dx, double dy) {
        if (dragLeft)  { setScrollFromY(mx, my, true);  return true; }
        if (dragRight) { setScrollFromY(mx, my, false); return true; }
        return super.method_25403(mx, my, btn, dx, dy);
    }

    @Override
    public boolean method_25406(double mx, double my, int btn) {
        // Clears both flags whatever the button or position, ending any drag.
        dragLeft = dragRight = false;
        return super.method_25406(mx, my, btn);
    }

    /**
     * The panel is chosen by x alone, so any x at or past rightPanelX scrolls the Trash grid. A
     * positive vAmt lowers the offset, and the int cast drops fractions: 0.5 moves nothing and -1
     * moves one row down. The result is clamped to 0 through the maximum offset, and true is
     * returned in every case.
     */
    @Override
    public boolean method_25401(double mx, double my, double hAmt, double vAmt) {
        boolean onRight = (int)mx >= rightPanelX;
        if (onRight) {
            List<class_1792> blocked = getBlockedItems();
            int total = (int) Math.ceil(blocked.size() / (double) COLS);
            rightScroll = Math.max(0, Math.min(rightScroll - (int)vAmt, Math.max(0, total-ROWS)));
        } else {
            int total = (int) Math.ceil(filteredItems.size() / (double) COLS);
            leftScroll = Math.max(0, Math.min(leftScroll - (int)vAmt, Math.max(0, total-ROWS)));
        }
        return true;
    }

    /**
     * Maps y within the body to a row: (my - gy) / bh times total rows, clamped to 0 through max.
     * With 12 rows, a pointer at gy + 54 gives 0.5 * 12 = 6, equal to the max of 6, so every point
     * below the middle lands on the last page; a pointer above gy gives a negative value, clamped
     * to 0.
     */
    private void setScrollFromY(double mx, double my, boolean left) {
        int gy = panelBodyY, bh = panelBodyH;
        if (left) {
            int total = (int) Math.ceil(filteredItems.size() / (double) COLS);
            int max = Math.max(0, total - ROWS);
            leftScroll = Math.max(0, Math.min((int)(((my-gy)/bh)*total), max));
        } else {
            List<class_1792> blocked = getBlockedItems();
            int total = (int) Math.ceil(blocked.size() / (double) COLS);
            int max = Math.max(0, total - ROWS);
            rightScroll = Math.max(0, Math.min((int)(((my-gy)/bh)*total), max));
        }
    }

    /**
     * Each blacklist id is parsed with method_60654 and looked up through method_17966; ids with
     * no registry entry become null and are dropped, so the result can be shorter than the
     * blacklist, and its order follows the blacklist's iteration order.
     */
    private List<class_1792> getBlockedItems() {
        return FilterConfig.getBlacklist().stream()
                .map(id -> class_7923.field_41178.method_17966(class_2960.method_60654(id)).orElse(null))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Closing switches the client back to parent through method_1507 rather than using the
     * inherited handling.
     */
    @Override public void method_25419()                             { field_22787.method_1507(parent); }
    @Override public boolean method_25421()                          { return false; }
}
