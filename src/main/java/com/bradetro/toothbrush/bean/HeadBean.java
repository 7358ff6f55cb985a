/*
 * Holds eight values describing one item (category, device and user ids, a numeric id and product
 * id, image, model and type) as a serializable bean whose getters and setters copy values straight
 * in and out.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class HeadBean implements Serializable {

    private String category;
    private String device_id;
    /**
     * id and product_id are primitive ints that default to 0 when never set, while device_id and
     * user_id are Strings that default to null, so callers must test for "unset" differently.
     */
    private int id;
    /**
     * The image value is a plain String, and nothing here loads or checks it.
     */
    private String image;
    private String model;
    private int product_id;
    private String type;
    private String user_id;

    public String getCategory() {
        return category;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getModel() {
        return model;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
