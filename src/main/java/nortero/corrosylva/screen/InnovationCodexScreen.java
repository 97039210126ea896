/*
 * Draws a pannable, zoomable tech tree built from TechTreeRegistry and colored by the player's
 * TechTreeData, and turns left clicks on nodes into unlock requests. Each frame tiles the canvas,
 * draws a grid, then the parent-to-child connections and then the nodes, and only after that the
 * header. While drawing the nodes it records in hoveredNode the node under the cursor, which the
 * tooltip and the click handler then read. scrollX and scrollY hold the pan in unscaled screen
 * pixels, and zoom scales the tree, so drawing passes scrollX / zoom into a space already scaled
 * by zoom. The data is re-read every frame and saved when the screen closes.
 */
package nortero.corrosylva.screen;

import nortero.corrosylva.network.TechNetworkHandler;
import nortero.corrosylva.screen.techtree.TechNode;
import nortero.corrosylva.screen.techtree.TechTreeData;
import nortero.corrosylva.screen.techtree.TechTreeRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

public class InnovationCodexScreen extends class_465<InnovationCodexScreenHandler> {
    /**
     * Tiled over the canvas in 16 × 16 pieces at alpha 40/255, so it only tints the panel.
     */
    private static final class_2960 BACKGROUND = class_2960
            .method_60655("corrosylva", "textures/block/olive_green_concrete.png");
    /**
     * Drawn once as a 120 × 100 region near the canvas's top-left corner, under the tiles.
     */
    private static final class_2960 EMPTY_BASE = class_2960
            .method_60656("textures/gui/demo_background.png");
    private static final class_2960 WINDOW = class_2960
            .method_60656("textures/gui/advancements/window.png");
    private static final class_2960 TABS = class_2960
            .method_60656("textures/gui/advancements/tabs.png");

    // Размер сетки
    private static final int GRID_SIZE = 28;
    /**
     * Cells are 28 units apart and nodes 26 wide, leaving a 2-unit gap; a 16-unit icon offset by 5
     * sits centered because (26 − 16) / 2 = 5.
     */
    private static final int NODE_SIZE = 26;
    private static final int NODE_ICON_SIZE = 16;

    // Границы и шаг масштаба
    private static final float MIN_ZOOM = 0.2f;
    /**
     * Ctrl plus the wheel moves zoom 0.1 per notch within [0.2, 2.0]; the nonzero lower bound also
     * keeps the zoom ratio in method_25401 from dividing by zero.
     */
    private static final float MAX_ZOOM = 2.0f;
    private static final float ZOOM_STEP = 0.1f;

    /**
     * Pan in unscaled screen pixels; drawing divides it by zoom inside a scaled space, so a drag
     * of n pixels moves the tree n pixels at any zoom.
     */
    private int scrollX = 0;
    private int scrollY = 0;
    private float zoom = 1.0f;
    /**
     * Set when button 1 or 2 goes down and cleared only when one of those two is released.
     */
    private boolean isDragging = false;

    /**
     * Stays null while there is no client player; each reader here tests it for null.
     */
    private TechTreeData clientData;
    /**
     * Reset and recomputed on every drawTechTree pass, so it always reflects the last frame drawn.
     */
    private TechNode hoveredNode = null;
    /**
     * Only clicks on already unlocked nodes update this, so the double-click window only spans
     * such clicks.
     */
    private long lastClickTime = 0;

    public InnovationCodexScreen(InnovationCodexScreenHandler handler,
            class_1661 inventory,
            class_2561 title) {
        super(handler, inventory, title);

        // field_2792 and field_2779 act as the panel's width and height in all the layout math
        // below: 252 × 140, centered on screen by (screen − panel) / 2.
        this.field_2792 = 252;
        this.field_2779 = 140;

        this.field_25270 = 10000; // Скрываем надпись "Инвентарь"
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.field_25267 = 8;
        this.field_25268 = 6;

        // Both the client and its player must exist before the data can be fetched; otherwise
        // clientData keeps its old value.
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            clientData = TechTreeData.getOrCreate(this.field_22787.field_1724);
        }

        // Focus falls back from the last unlocked tech to "basic_machinery"; if neither resolves,
        // the pan stays where it was.
        TechNode focusNode = null;
        if (clientData != null && clientData.getLastUnlockedTech() != null) {
            focusNode = TechTreeRegistry.getNode(clientData.getLastUnlockedTech());
        }

        if (focusNode == null) {
            focusNode = TechTreeRegistry.getNode("basic_machinery");
        }

        if (focusNode != null) {
            // Puts the node's center at the canvas middle using the current zoom; for grid (2, 1)
            // at zoom 1, scrollX = 126 − 56 − 13 = 57 and scrollY = 70 − 28 − 13 − 16 = 13, the
            // extra 16 making up for the header offset.
            scrollX = (int) ((this.field_2792 / 2) - (focusNode.getX() * GRID_SIZE * zoom)
                    - (NODE_SIZE * zoom / 2));
            scrollY = (int) ((this.field_2779 / 2) - (focusNode.getY() * GRID_SIZE * zoom)
                    - (NODE_SIZE * zoom / 2) - 16);
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Top-left corner of the centered 252 × 140 panel.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        // Сдвигаем матрицу к области холста
        context.method_51448().method_22903();
        // The canvas sits 16 pixels below the panel top to leave room for the header; the mouse
        // math in drawTechTree and method_25402 subtracts the same 16.
        context.method_51448().method_46416(x, y + 16, 0);

        // Ограничиваем область рисования washed-элементов, чтобы они не вылезали за
        // рамки
        context.method_44379(x + 9, y + 18, x + field_2792 - 9, y + field_2779 - 9);

        // Drawn at (−5, −11) in canvas space, partly outside the clip set just above, so only its
        // part inside the clip shows.
        context.method_25290(EMPTY_BASE, -5, 5 - 16, 0, 0, 120, 100, 120, 100);

        // Рисуем фоновые плитки по всему холсту
        int startX = 9; // Начинаем почти с самого края
        // The canvas starts at (9, 2) in the translated space, which is screen (x + 9, y + 18),
        // the same corner as the clip; width 252 − 18 = 234 and height 140 − 27 = 113 keep it 9
        // pixels inside the right and bottom edges.
        int startY = 2;
        int width = field_2792 - 18;
        int height = field_2779 - 27;

        // ceil(234 / 16) = 15 columns by ceil(113 / 16) = 8 rows gives 120 tiles; the last column
        // and row overhang and are cut by the clip.
        for (int i = 0; i < Math.ceil(width / 16.0); i++) {
            for (int j = 0; j < Math.ceil(height / 16.0); j++) {
                int alpha = 40;
                context.method_51422(1.0f, 1.0f, 1.0f, alpha / 255.0f);
                context.method_25290(BACKGROUND, startX + (i * 16), startY + (j * 16), 0, 0, 16, 16, 16, 16);
                // Resetting the tint after each tile keeps later draws, such as the grid and
                // nodes, from coming out translucent.
                context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
            }
        }

        // Inside this push everything is in zoom-divided units: translate to the canvas origin,
        // then scale, so a tree unit spans zoom pixels on screen.
        context.method_51448().method_22903();
        context.method_51448().method_46416(startX, startY, 0);
        context.method_51448().method_22905(zoom, zoom, 1.0f);
        // The visible size is divided by zoom so the grid still fills the canvas; at zoom 0.5 the
        // 234-pixel width becomes 468 units.
        drawGrid(context, (int) (scrollX / zoom), (int) (scrollY / zoom), (int) (width / zoom), (int) (height / zoom));

        drawTechTree(context, (int) (scrollX / zoom), (int) (scrollY / zoom),
                (int) ((mouseX - x - startX) / zoom), (int) ((mouseY - (y + 16) - startY) / zoom));
        // The inner pop, the clip release and the outer pop must run in this order so the header
        // below is drawn unshifted and unclipped.
        context.method_51448().method_22909();

        // Отключаем обрезку
        context.method_44380();

        // Восстанавливаем состояние матрицы
        context.method_51448().method_22909();

        // Drawn last and outside the clip, so it lies above the canvas.
        drawHeader(context, x, y);
    }

    private void drawGrid(class_332 context, int offsetX, int offsetY, int width, int height) {
        // Alpha 0x30 keeps the lines faint over the tiles.
        int gridColor = 0x30404040;

        // The index range covers every line that could land in [0, width); with offset 57 and
        // width 234, i runs from floor(−57 / 28) = −3 to ceil(177 / 28) = 7.
        int startGridX = (int) Math.floor(-offsetX / (float) GRID_SIZE);
        int endGridX = (int) Math.ceil((width - offsetX) / (float) GRID_SIZE);
        int startGridY = (int) Math.floor(-offsetY / (float) GRID_SIZE);
        int endGridY = (int) Math.ceil((height - offsetY) / (float) GRID_SIZE);

        for (int i = startGridX; i <= endGridX; i++) {
            int lineX = offsetX + (i * GRID_SIZE);
            // Lines outside the canvas are skipped; in the example above i = −3 gives −27 and i =
            // 7 gives 253, both dropped.
            if (lineX >= 0 && lineX < width) {
                context.method_25294(
                        lineX, 0,
                        lineX + 1, height,
                        gridColor);
            }
        }

        for (int j = startGridY; j <= endGridY; j++) {
            int lineY = offsetY + (j * GRID_SIZE);
            if (lineY >= 0 && lineY < height) {
                context.method_25294(
                        0, lineY,
                        width, lineY + 1,
                        gridColor);
            }
        }
    }

    private void drawHeader(class_332 context, int x, int y) {
        // With no data the header shows 0 points.
        int researchPoints = clientData != null
                ? clientData.getResearchPoints()
                : 0;

        // Заголовок по центру
        String titleText = "Innovation Codex";
        // Centers the title on the panel's midline, 6 pixels below its top.
        int titleWidth = field_22793.method_1727(titleText);
        context.method_51439(
                field_22793,
                class_2561.method_43470(titleText),
                x + (field_2792 / 2) - (titleWidth / 2),
                y + 6,
                0x5C6B2D,
                false);

        // Индикатор масштаба слева
        String zoomText = String.format("%.0f%%", zoom * 100);
        int zoomWidth = field_22793.method_1727(zoomText);
        // The zoom label sits 12 pixels in from the left; %.0f rounds, so zoom 1.1 shows as 110%.
        context.method_51439(
                field_22793,
                class_2561.method_43470(zoomText),
                x + 12,
                y + 6,
                0x888888,
                false);

        // RP справа с фоном
        String pointsText = "RP: " + researchPoints;
        // Right-aligns the points text 12 pixels from the panel's right edge.
        int pointsX = x + field_2792 - field_22793.method_1727(pointsText) - 12;

        // Правый блок с очками - в углу окна
        context.method_25294(pointsX - 4, y + 4, x + field_2792 - 8, y + 14, 0x88000000);
        // The dark inner box is 1 pixel inside the translucent outer box on each side, giving a
        // thin frame.
        context.method_25294(pointsX - 3, y + 5, x + field_2792 - 9, y + 13, 0xFF1A1A1A);

        // Заметный цвет текста, если очки есть
        int pointsColor = researchPoints > 0 ? 0xFFFFAA : 0x888888;
        // Bright text only when the player has at least one point.
        context.method_51439(
                field_22793,
                class_2561.method_43470(pointsText),
                pointsX, y + 6,
                pointsColor,
                true);
    }

    private void drawTechTree(class_332 context, int offsetX, int offsetY, int relativeMouseX, int relativeMouseY) {
        // The map's iteration order sets the drawing order and so which of two overlapping nodes
        // ends up hovered.
        Map<class_2960, TechNode> allNodes = TechTreeRegistry.getAllNodes();

        // Сначала отрисовываем соединения (под узлами)
        for (TechNode node : allNodes.values()) {
            // Each edge is drawn once per parent id listed on the child; ids the registry does not
            // know are skipped.
            for (class_2960 parentId : node.getParents()) {
                TechNode parent = TechTreeRegistry.getNode(parentId);
                if (parent != null) {
                    drawConnection(context, parent, node, offsetX, offsetY);
                }
            }
        }

        // Затем отрисовываем сами узлы
        hoveredNode = null;
        // Connections are already drawn, so nodes cover the line ends; if several nodes are hit,
        // the last one in iteration order wins.
        for (TechNode node : allNodes.values()) {
            boolean isHovered = drawTechNode(context, node, offsetX, offsetY, relativeMouseX, relativeMouseY);
            if (isHovered) {
                hoveredNode = node;
            }
        }
    }

    private void drawConnection(class_332 context, TechNode from, TechNode to, int offsetX, int offsetY) {
        // Центры узлов (узлы 26x26, поэтому центр на 13)
        int startX = from.getX() * GRID_SIZE + (NODE_SIZE / 2) + offsetX;
        int startY = from.getY() * GRID_SIZE + (NODE_SIZE / 2) + offsetY;
        int endX = to.getX() * GRID_SIZE + (NODE_SIZE / 2) + offsetX;
        int endY = to.getY() * GRID_SIZE + (NODE_SIZE / 2) + offsetY;

        // Both flags stay false without data, so every line then takes the faint gray color.
        boolean fromUnlocked = clientData != null && clientData.isTechUnlocked(from.getId());
        boolean toUnlocked = clientData != null && clientData.isTechUnlocked(to.getId());

        // At zoom 1 the base width is 2; a line into an unlocked child becomes max(2, 3) = 3.
        int width = Math.max(1, (int) (2 * zoom));
        int color;

        // The child's state takes priority: a line into an unlocked child is bright even when the
        // parent is locked.
        if (toUnlocked) {
            color = 0xFF00DD00; // Зеленый если дочерний узел разблокирован
            width = Math.max(2, (int) (3 * zoom));
        } else if (fromUnlocked) {
            color = 0xFF44AA44; // Приглушенно-зеленый если родитель разблокирован
        } else {
            color = 0x88555555; // Полупрозрачный если не достигнуто
        }

        // Рисуем линию
        if (startX == endX) {
            // Вертикальная линия
            int minY = Math.min(startY, endY);
            // min and max let the rectangle run top to bottom whichever node is higher; it spans
            // center − width / 2 to center + width / 2 + 1, so widths 2 and 3 both give 3 pixels.
            int maxY = Math.max(startY, endY);
            context.method_25294(
                    startX - width / 2, minY,
                    startX + width / 2 + 1, maxY,
                    color);
        } else if (startY == endY) {
            // Горизонтальная линия
            int minX = Math.min(startX, endX);
            int maxX = Math.max(startX, endX);
            context.method_25294(
                    minX, startY - width / 2,
                    maxX, startY + width / 2 + 1,
                    color);
        } else {
            // Ломаная линия (вертикаль, затем горизонталь)
            int midY = endY;

            // Вертикальный сегмент
            context.method_25294(
                    startX - width / 2, startY,
                    startX + width / 2 + 1, midY,
                    color);

            // Горизонтальный сегмент
            int minX = Math.min(startX, endX);
            // The elbow goes vertically from the parent's center to the child's row, then
            // horizontally along it; the right end extends by width / 2 + 1 to reach the vertical
            // bar's right edge.
            int maxX = Math.max(startX, endX);
            context.method_25294(
                    minX, midY - width / 2,
                    maxX + width / 2 + 1, midY + width / 2 + 1,
                    color);
        }
    }

    private boolean drawTechNode(class_332 context, TechNode node, int offsetX, int offsetY, int relativeMouseX,
            int relativeMouseY) {
        // Top-left of the node in zoom-divided units; grid (2, 1) with offset (57, 13) gives (113,
        // 41), and the hit test below accepts mouse x from 113 through 138.
        int x = node.getX() * GRID_SIZE + offsetX;
        int y = node.getY() * GRID_SIZE + offsetY;

        boolean unlocked = clientData != null && clientData.isTechUnlocked(node.getId());
        // An unlockable state needs the client player as well as the data; without it every locked
        // node draws as unavailable.
        boolean canUnlock = clientData != null && this.field_22787 != null && this.field_22787.field_1724 != null
                && clientData.canUnlockTech(node.getId(), node, this.field_22787.field_1724);

        // The hit test uses the same zoom-divided mouse coordinates as the drawing, so the hover
        // area follows the zoom. Only the part of the node inside the clipped canvas counts.
        boolean isHovered = relativeMouseX >= Math.max(x, 0) && relativeMouseX < Math.min(x + NODE_SIZE, (field_2792 - 18) / zoom) &&
                relativeMouseY >= Math.max(y, 0) && relativeMouseY < Math.min(y + NODE_SIZE, (field_2779 - 27) / zoom);

        // Цвета для более четких состояний (фоны делаем темнее для контраста с иконками)
        int backgroundColor;
        int borderColor;
        int glowColor = 0x00000000;

        // States take priority in the order unlocked, unlockable, locked; only the first two can
        // glow, and an unlockable node glows only while hovered.
        if (unlocked) {
            // Разблокировано - темный фон, зеленая рамка
            backgroundColor = 0xFF1A3A1A;
            borderColor = 0xFF00CC00;
            glowColor = 0x4400FF00;
        } else if (canUnlock) {
            backgroundColor = 0xFF2A2A1A;
            borderColor = 0xFF88FF88;
            if (isHovered) {
                glowColor = 0x6600FF00; // Зеленое свечение при наведении
            }
        } else {
            backgroundColor = 0xFF1A1A1A;
            borderColor = 0xFF444444;
        }

        // Свечение
        if (glowColor != 0) {
            // The glow reaches 2 pixels past the node on every side and is drawn first, so the
            // background covers its middle and leaves a ring.
            context.method_25294(x - 2, y - 2, x + NODE_SIZE + 2, y + NODE_SIZE + 2, glowColor);
        }

        // Основной фон
        context.method_25294(x, y, x + NODE_SIZE, y + NODE_SIZE, backgroundColor);

        // Рамка
        context.method_25294(x - 1, y - 1, x + NODE_SIZE + 1, y, borderColor); // сверху
        // The border is four 1-pixel strips just outside the 26 × 26 body; the top and bottom
        // strips span x − 1 to x + 27 to fill the corners.
        context.method_25294(x - 1, y + NODE_SIZE, x + NODE_SIZE + 1, y + NODE_SIZE + 1, borderColor); // снизу
        context.method_25294(x - 1, y, x, y + NODE_SIZE, borderColor); // слева
        context.method_25294(x + NODE_SIZE, y, x + NODE_SIZE + 1, y + NODE_SIZE, borderColor); // справа

        // Иконка (затемнена, если узел недоступен)
        int iconX = x + 5;
        int iconY = y + 5;
        // The gray tint applies only to the icon and is reset right after, so later draws keep
        // their own colors.
        if (!unlocked && !canUnlock) {
            context.method_51422(0.4f, 0.4f, 0.4f, 1.0f);
            context.method_51427(node.getIcon(), iconX, iconY);
            context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        } else {
            context.method_51427(node.getIcon(), iconX, iconY);
        }

        // Hover эффект
        if (isHovered && !unlocked) {
            // Unlocked nodes get no hover overlay; others get green if they can be unlocked and
            // red if not.
            int overlayColor = canUnlock ? 0x4400FF00 : 0x44FF0000;
            context.method_25294(x, y, x + NODE_SIZE, y + NODE_SIZE, overlayColor);
        }

        // Галочка для разблокированных
        if (unlocked) {
            // A 6 × 6 dark green square with a 4 × 4 bright one inside it marks the bottom-right
            // corner, 2 pixels in from the edges.
            context.method_25294(
                    x + NODE_SIZE - 8, y + NODE_SIZE - 8,
                    x + NODE_SIZE - 2, y + NODE_SIZE - 2,
                    0xFF00AA00);
            context.method_25294(
                    x + NODE_SIZE - 7, y + NODE_SIZE - 7,
                    x + NODE_SIZE - 3, y + NODE_SIZE - 3,
                    0xFF00FF00);
        }

        return isHovered;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Обновляем clientData на случай изменений
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            // Re-fetched every frame rather than kept from init, so points and unlocks read fresh
            // for each draw and tooltip.
            clientData = TechTreeData.getOrCreate(this.field_22787.field_1724);
        }

        // The tooltip below uses hoveredNode as left by the latest drawTechTree pass.
        super.method_25394(context, mouseX, mouseY, delta);

        // Tooltip для наведенного узла
        if (clientData != null && hoveredNode != null) {
            List<class_2561> tooltip = new ArrayList<>();
            tooltip.add(class_2561.method_43470(hoveredNode.getName()).method_27694(style -> style.method_10982(true)));

            // Each piece is the shortest run of at least 30 characters that ends in whitespace; a
            // 45-character text with its first space after position 30 at index 33 splits into 34
            // and 11 characters, text of 30 characters or fewer stays whole, and trim drops the
            // trailing space.
            String[] descLines = hoveredNode.getDescription().split("(?<=\\G.{30,}?\\s)");
            for (String line : descLines) {
                tooltip.add(class_2561.method_43470(line.trim()).method_27694(style -> style.method_36139(0xAAAAAA)));
            }

            // Empty lines act as spacers between the description, cost and item blocks.
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("Cost: " + hoveredNode.getCost() + " RP")
                    .method_27694(style -> style.method_36139(0xFFDD55)));

            // Показываем требуемые предметы
            if (!hoveredNode.getRequiredItems().isEmpty()) {
                tooltip.add(class_2561.method_43470("Required Items:")
                        .method_27694(style -> style.method_36139(0xFFDD55)));
                for (class_1799 required : hoveredNode.getRequiredItems()) {
                    String itemName = required.method_7964().getString();
                    int count = required.method_7947();
                    // For a stack of 4, itemText reads "  4x " followed by the item name.
                    String itemText = "  " + count + "x " + itemName;

                    // Items of an unlocked node are shown gray without a mark, since they are no
                    // longer checked.
                    if (clientData.isTechUnlocked(hoveredNode.getId())) {
                        // Если уже разлочено - предметы отжирать не надо
                        tooltip.add(class_2561.method_43470(itemText)
                                .method_27694(style -> style.method_36139(0x888888)));
                    } else if (hasItemInInventory(this.field_22787.field_1724, required)) {
                        tooltip.add(class_2561.method_43470("  ✓ " + itemText)
                                .method_27694(style -> style.method_36139(0x55FF55)));
                    } else {
                        tooltip.add(class_2561.method_43470("  ✗ " + itemText)
                                .method_27694(style -> style.method_36139(0xFF5555)));
                    }
                }
                tooltip.add(class_2561.method_43470(""));
            }

            // Unmet parents are always listed; after them at most one status line follows, checked
            // in the order points, unlockable, missing items.
            if (clientData.isTechUnlocked(hoveredNode.getId())) {
                tooltip.add(class_2561.method_43470("✓ Unlocked")
                        .method_27694(style -> style.method_36139(0x00FF00).method_10982(true)));
            } else {
                // Parent ids the registry cannot resolve count as unmet but get no line of their
                // own.
                List<class_2960> unmetParents = hoveredNode.getParents().stream()
                        .filter(pid -> !clientData.isTechUnlocked(pid))
                        .toList();

                if (!unmetParents.isEmpty()) {
                    tooltip.add(class_2561.method_43470("Requirements:")
                            .method_27694(style -> style.method_36139(0xFF8888)));
                    for (class_2960 parentId : unmetParents) {
                        TechNode parent = TechTreeRegistry.getNode(parentId);
                        if (parent != null) {
                            tooltip.add(class_2561.method_43470("  ✗ " + parent.getName())
                                    .method_27694(style -> style.method_36139(0xFF5555)));
                        }
                    }
                }

                if (clientData.getResearchPoints() < hoveredNode.getCost()) {
                    tooltip.add(class_2561.method_43470("⚠ Insufficient RP")
                            .method_27694(style -> style.method_36139(0xFF5555)));
                } else if (this.field_22787 != null && this.field_22787.field_1724 != null
                        && clientData.canUnlockTech(hoveredNode.getId(), hoveredNode, this.field_22787.field_1724)) {
                    tooltip.add(class_2561.method_43470("➤ Click to unlock")
                            .method_27694(style -> style.method_36139(0x55FF55).method_10982(true)));
                } else if (!hoveredNode.getRequiredItems().isEmpty()
                        && !clientData.hasRequiredItems(this.field_22787.field_1724, hoveredNode)) {
                    tooltip.add(class_2561.method_43470("⚠ Missing required items")
                            .method_27694(style -> style.method_36139(0xFF5555)));
                }
            }

            // Drawn at the cursor after everything else, so it lies above the panel.
            context.method_51434(field_22793, tooltip, mouseX, mouseY);
        }
    }

    private boolean hasItemInInventory(class_1657 player, class_1799 required) {
        // Sums the counts of every matching stack; a requirement of 5 met by stacks of 3 and 4
        // goes 5 → 2 → −2 and returns true at the second stack.
        int remainingCount = required.method_7947();
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 slot = player.method_31548().method_5438(i);
            // A slot counts only when both comparisons with the required stack pass.
            if (class_1799.method_7984(slot, required) && class_1799.method_31577(slot, required)) {
                remainingCount -= slot.method_7947();
                if (remainingCount <= 0) {
                    return true;
                }
            }
        }
        // Also reached for a requirement of zero when no matching stack exists, since true is only
        // returned from inside the loop.
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Same panel origin as in method_2389.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        int relativeMouseX = (int) mouseX - x;
        // Zero at the canvas top, which sits 16 pixels below the panel top; the check below
        // accepts rows up to 140 − 16 = 124.
        int relativeMouseY = (int) mouseY - (y + 16);

        if (button == 0 && relativeMouseY >= 0 && relativeMouseY < field_2779 - 16) {
            if (hoveredNode != null && clientData != null) {
                long currentTime = System.currentTimeMillis();

                // Центрирование при двойном клике на разлоченный узел
                if (clientData.isTechUnlocked(hoveredNode.getId())) {
                    // Two clicks on unlocked nodes less than 300 ms apart recenter on the hovered
                    // node; a slower click only shows the message.
                    if (currentTime - lastClickTime < 300) {
                        scrollX = (int) ((field_2792 / 2) - (hoveredNode.getX() * GRID_SIZE * zoom)
                                - (NODE_SIZE * zoom / 2));
                        scrollY = (int) ((field_2779 / 2) - (hoveredNode.getY() * GRID_SIZE * zoom)
                                - (NODE_SIZE * zoom / 2) - 16);
                    } else {
                        this.field_22787.field_1724.method_7353(class_2561.method_43470("§aAlready unlocked!"), true);
                    }
                    // Stored on both branches so that each click starts a new double-click window.
                    lastClickTime = currentTime;
                    return true;
                }

                boolean canUnlock = this.field_22787 != null && this.field_22787.field_1724 != null
                        && clientData.canUnlockTech(hoveredNode.getId(), hoveredNode, this.field_22787.field_1724);

                if (canUnlock) {
                    // Only sends the request; the node turns unlocked once the data read in
                    // method_25394 reflects it, while the view recenters at once.
                    TechNetworkHandler.requestUnlock(hoveredNode.getId());

                    // Центрируем при разблокировке
                    scrollX = (int) ((field_2792 / 2) - (hoveredNode.getX() * GRID_SIZE * zoom)
                            - (NODE_SIZE * zoom / 2));
                    scrollY = (int) ((field_2779 / 2) - (hoveredNode.getY() * GRID_SIZE * zoom)
                            - (NODE_SIZE * zoom / 2) - 16);
                    return true;
                } else {
                    // Failure messages follow the order parents, then points, then items, and only
                    // the first matching reason is shown.
                    List<class_2960> unmetParents = hoveredNode.getParents().stream()
                            .filter(pid -> !clientData.isTechUnlocked(pid))
                            .toList();

                    if (!unmetParents.isEmpty()) {
                        this.field_22787.field_1724.method_7353(
                                class_2561.method_43470("§cMissing required technologies!"), true);
                    } else if (clientData.getResearchPoints() < hoveredNode.getCost()) {
                        // With cost 10 and 7 points, needed is 3.
                        int needed = hoveredNode.getCost() - clientData.getResearchPoints();
                        this.field_22787.field_1724.method_7353(
                                class_2561.method_43470("§cNeed " + needed + " more RP!"), true);
                    } else {
                        this.field_22787.field_1724.method_7353(class_2561.method_43470("§cMissing required items!"),
                                true);
                    }
                    // Every left click on a node is consumed here, whether or not the unlock goes
                    // through.
                    return true;
                }
            }
        }

        // Right and middle clicks start a pan anywhere on the screen, not just over the canvas.
        if (button == 1 || button == 2) {
            isDragging = true;
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (isDragging) {
            // The deltas are in screen pixels and match the units of scrollX, so the tree follows
            // the cursor; the int cast drops fractional movement.
            scrollX += (int) deltaX;
            scrollY += (int) deltaY;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Releasing either pan button ends the drag, whichever one started it.
        if (button == 1 || button == 2) {
            isDragging = false;
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        // The accepted area matches the clip rectangle, so wheel input elsewhere goes to the base
        // class.
        if (mouseX >= x + 9 && mouseX <= x + field_2792 - 9 &&
                mouseY >= y + 18 && mouseY <= y + field_2779 - 9) {

            // Зум с Ctrl
            if (GLFW.glfwGetKey(this.field_22787.method_22683().method_4490(),
                    GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS ||
                    GLFW.glfwGetKey(this.field_22787.method_22683().method_4490(),
                            GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS) {

                float oldZoom = zoom;
                // One notch up from 1.0 gives 1.1; at 2.0, further notches leave zoom unchanged
                // and the ratio at 1.
                zoom += (float) verticalAmount * ZOOM_STEP;
                zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));

                // Масштабируем смещение пропорционально изменению зума
                float zoomRatio = zoom / oldZoom;
                // Scaling the pan by the zoom ratio keeps the tree point at the canvas's top-left
                // corner fixed; scrollX 57 becomes (int) 62.7 = 62 when zoom goes from 1.0 to 1.1.
                scrollX = (int) (scrollX * zoomRatio);
                scrollY = (int) (scrollY * zoomRatio);
                return true;
            }

            // Without Ctrl each notch pans 20 pixels vertically; horizontalAmount is not used.
            int scrollAmount = (int) (verticalAmount * 20);
            scrollY += scrollAmount;
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25419() {
        // Saves the client-side copy of the data before the base close runs.
        if (clientData != null && this.field_22787.field_1724 != null) {
            clientData.save(this.field_22787.field_1724);
        }
        super.method_25419();
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }
}
